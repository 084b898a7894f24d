/*
 * Shows the confirmation step after a rename succeeds. The overload that takes the view model
 * reads the rename flow's state and keeps the latest success state. It passes the new name and the
 * flow's target product types to the stateless overload. That overload draws a flow step with a
 * headline, a description that includes the name, a check icon, a stack of product images and one
 * full-width button. System back and the button both call the same exit callback.
 */
package io.zalvaro.blaze.home.settings.rename.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.blaze.home.settings.rename.RenameViewModel
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.filterIsInstance

@Preview
@Composable
private fun PreviewRenameSuccess() {
    // Two product types, so the preview shows a stacked image of more than one product.
    val systemProductTypes =
        listOf(ProductType.Paco.Gold(), ProductType.Paco.DarkChrome())

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // SuccessScreen is an extension on RenameScreens, so it can only be called with that
        // receiver in scope.
        with(RenameScreens) {
            SuccessScreen(
                modifier = Modifier.devialetFullScreenModal(),
                newName = "Dungeon",
                systemProductTypes = systemProductTypes,
                onExit = {},
            )
        }
    }
}

@Composable
fun RenameScreens.SuccessScreen(
    modifier: Modifier = Modifier,
    viewModel: RenameViewModel = viewModel(),
    onGoToPlayerSelector: () -> Unit
) {
    // The state is used both as a flow and through its current value, which seeds the collected
    // result below.
    val state = viewModel.flow.state
    // Only success states are collected; the initial value is the current state if it is one
    val newName by state
        .filterIsInstance<RenameFlow.State.Success>()
        .collectAsState(remember { state.value as? RenameFlow.State.Success })

    // newName stays null until a success state arrives, so the name falls back to empty text until
    // then.
    SuccessScreen(
        modifier = modifier,
        newName = newName?.newName.orEmpty(),
        systemProductTypes = viewModel.flow.targetSystemProductTypes,
        onExit = onGoToPlayerSelector,
    )
}

@Composable
fun RenameScreens.SuccessScreen(
    modifier: Modifier = Modifier,
    newName: String,
    systemProductTypes: List<ProductType>,
    onExit: () -> Unit,
) {
    // Routes system back to onExit, so leaving by back or by the button takes the same path.
    BackHandler(onBack = onExit)

    // The navigation slot is empty, so the button and system back are the only ways out.
    DevialetFlowStep(
        modifier = modifier,
        title = stringResource(R.string.systemSettings_renameSuccess_headline),
        description = stringResource(R.string.systemSettings_renameSuccess_description, newName),
        topIcon = painterResource(io.zalvaro.materialgirl.R.drawable.ico_check),
        imageStack = productStackPainterResources(systemProductTypes),
        navigation = {},
        actions = {
            val buttonName = stringResource(R.string.setup_productReadyMono_button)
            DevialetLargeBoldButton(modifier = Modifier.fillMaxWidth(), onClick = onExit, text = buttonName)
        }
    )
}
