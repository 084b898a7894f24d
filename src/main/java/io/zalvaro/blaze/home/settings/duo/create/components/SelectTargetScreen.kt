/*
 * Turns the create-duo view model's flow state into plain values and renders the step where the
 * user picks a second system to pair with a base system. The first SelectTargetScreen collects the
 * view model state and passes the base system's name and product type, plus the candidate list, to
 * the second overload. The second overload keeps the chosen Compatible target as local Compose
 * state and shows one selection card per candidate. A tap on any card reports that item through
 * onClickTarget, and the confirm button hands the chosen target to onSelectTarget. A preview
 * renders a mix of compatible and incompatible candidates.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSelectionCard
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.filterIsInstance
import java.util.UUID

@Composable
fun CreateDuoScreens.SelectTargetScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
    onGoBack: () -> Unit,
) {
    // Only SelectTarget states are observed; other flow states are ignored
    val currentState = remember { viewModel.state.value as? CreateDuoFlow.State.SelectTarget }
    // The remembered snapshot seeds collectAsState, so the first frame already shows candidates
    // when the flow is in SelectTarget; if it is in another state, state starts as null. Because
    // later non-SelectTarget values are filtered out, state then keeps the last SelectTarget seen.
    val state by viewModel.state
        .filterIsInstance<CreateDuoFlow.State.SelectTarget>()
        .collectAsState(currentState)

    // While state is null this passes an empty name, ProductType.Unknown() and no items, so only
    // the headline and a disabled button appear.
    SelectTargetScreen(
        modifier = modifier,
        baseSystemName = state?.baseSystem?.systemName.orEmpty(),
        baseProductType = state?.baseSystem?.productType ?: ProductType.Unknown(),
        items = state?.candidates.orEmpty(),
        onClickBack = onGoBack,
        onClickTarget = { target -> viewModel.identifySystem(target.systemId) },
        onSelectTarget = viewModel::selectTarget,
    )
}

@Composable
fun CreateDuoScreens.SelectTargetScreen(
    modifier: Modifier = Modifier,
    baseSystemName: String,
    baseProductType: ProductType,
    items: List<CreateDuoFlow.TargetSystem>,
    onClickBack: () -> Unit,
    onClickTarget: (CreateDuoFlow.TargetSystem) -> Unit,
    onSelectTarget: (CreateDuoFlow.TargetSystem.Compatible) -> Unit,
) {
    // Kept only in this composition and remembered without keys, so it is not reset when items
    // changes.
    var selectedTarget by remember { mutableStateOf<CreateDuoFlow.TargetSystem.Compatible?>(null) }

    // System back and the navigation bar's back arrow both call the same onClickBack.
    BackHandler(onBack = onClickBack)

    DevialetColumnScaffold(
        modifier = modifier,
        contentVerticalArrangement = Arrangement.Top,
        navigation = { DevialetNavigationBar(modifier = Modifier.fillMaxWidth(), title = "", onClickBack = onClickBack) },
        actions = {
            val onClick = remember(onSelectTarget) {
                {
                    // Copying the delegated state into a local lets the null check smart-cast it.
                    // The lambda reads selectedTarget when it runs, so the remembered instance
                    // still sees the latest choice.
                    val target = selectedTarget
                    if (target != null) onSelectTarget(target)
                }
            }
            DevialetLargeBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                text = stringResource(R.string.systemSettings_createPairButton),
                enabled = selectedTarget != null,
            )
        },
    ) {
        // The description's format arguments are the generic model name first, then the base
        // system name, in that order.
        DevialetTitleAndDescription(
            title = stringResource(R.string.systemSettings_createPair_headline),
            description = stringResource(
                R.string.systemSettings_createPair_description,
                baseProductType.genericModelName,
                baseSystemName,
            ),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
        )
        // Cards follow the order of items, and an empty list shows no cards.
        for (item in items) {
            val isSelectable = item is CreateDuoFlow.TargetSystem.Compatible
            // Matching on deviceId rather than instance equality keeps a card highlighted when an
            // equal target arrives as a new object. For example, if the candidates are emitted
            // again, a Compatible item whose deviceId equals selectedTarget's stays selected.
            val isSelected = item is CreateDuoFlow.TargetSystem.Compatible &&
                item.deviceId == selectedTarget?.deviceId
            DevialetSelectionCard(
                title = item.systemName,
                selected = isSelected,
                enabled = isSelectable,
                onSelected = remember(item, onClickTarget) {
                    {
                        // Only a Compatible item becomes the selection, but onClickTarget runs for
                        // every tapped item. In the view-model overload that call goes to
                        // identifySystem with the item's systemId.
                        if (item is CreateDuoFlow.TargetSystem.Compatible) selectedTarget = item
                        onClickTarget(item)
                    }
                },
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            ) {
                // The picture comes from the item's own product type. Its contentDescription is
                // null, so the card's title is the only text for the item.
                Image(
                    painter = painterResource(
                        productType = item.productType,
                        illustrationType = ProductIllustrationType.MAIN,
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Shows three compatible and two incompatible candidates on a dark theme. Fresh random UUIDs are
 * generated each time the preview composes, so no card starts selected.
 */
@Preview
@Composable
private fun PreviewCreateDuoSelectTarget() = DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    CreateDuoScreens.SelectTargetScreen(
        modifier = Modifier
            .devialetFullScreenModal()
            .padding(top = 12.dp),
        baseSystemName = "Bureau",
        baseProductType = ProductType.Paco.DarkChrome(),
        items = listOf(
            CreateDuoFlow.TargetSystem.Compatible(
                systemId = UUID.randomUUID(),
                deviceId = UUID.randomUUID(),
                systemName = "Chambre",
                productType = ProductType.Paco.Gold(),
            ),
            CreateDuoFlow.TargetSystem.Compatible(
                systemId = UUID.randomUUID(),
                deviceId = UUID.randomUUID(),
                systemName = "Salon",
                productType = ProductType.Paco.Silver(),
            ),
            CreateDuoFlow.TargetSystem.Compatible(
                systemId = UUID.randomUUID(),
                deviceId = UUID.randomUUID(),
                systemName = "Jardin",
                productType = ProductType.Paco.LightChrome(),
            ),
            CreateDuoFlow.TargetSystem.Incompatible(
                systemId = UUID.randomUUID(),
                systemName = "Grenier",
                productType = ProductType.Twix.Black(""),
            ),
            CreateDuoFlow.TargetSystem.Incompatible(
                systemId = UUID.randomUUID(),
                systemName = "Patio",
                productType = ProductType.Diablo.Pink,
            ),
        ),
        onClickBack = {},
        onClickTarget = {},
        onSelectTarget = {},
    )
}
