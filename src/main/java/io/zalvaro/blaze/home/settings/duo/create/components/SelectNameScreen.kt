/*
 * The name-selection step of duo creation, shown as a view-model-bound screen over a stateless
 * one. The bound overload reads the flow's SelectName and CreatingPair states and takes the base
 * and target systems from them. It works out which names are taken and passes callbacks that
 * forward to the view model. The stateless overload handles back navigation and delegates name
 * entry to DeviceNameSelection.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.common.compose.component.DeviceNameSelection
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.filterIsInstance
import java.util.UUID

/**
 * Calls the stateless overload directly with isLoading true, so the preview shows the in-progress
 * layout without a view model.
 */
@Preview
@Composable
private fun PreviewCreateDuoSelectName() {
    val baseSystem = CreateDuoFlow.BaseSystem(
        systemId = UUID.randomUUID(),
        productType = ProductType.Paula.Blue(),
        deviceId = UUID.randomUUID(),
        systemName = "Manoir hanté \uD83E\uDDCC",
    )

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        CreateDuoScreens.SelectNameScreen(
            baseSystem = baseSystem,
            modifier = Modifier
                .devialetFullScreenModal()
                .padding(top = 12.dp),
            isLoading = true,
            namesAlreadyTaken = emptyList(),
            onClickBack = {},
            onNameSelected = {},
        )
    }
}

@Composable
fun CreateDuoScreens.SelectNameScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateDuoViewModel = viewModel(),
) {
    val state = viewModel.state

    // Each collector keeps the last value of its state type. Its initial value is the current
    // state cast to that type, so the first frame is already filled if the flow is in that state.
    val currentSelectName = state
        .filterIsInstance<CreateDuoFlow.State.SelectName>()
        .collectAsState(initial = remember { state.value as? CreateDuoFlow.State.SelectName })
        .value

    val currentCreatingPair = state
        .filterIsInstance<CreateDuoFlow.State.CreatingPair>()
        .collectAsState(initial = remember { state.value as? CreateDuoFlow.State.CreatingPair })
        .value

    // SelectName is preferred, with CreatingPair as the fallback. After the move to CreatingPair,
    // the last collected SelectName value is still held and is used.
    val baseSystem = currentSelectName?.baseSystem ?: currentCreatingPair?.baseSystem
    val targetSystem = currentSelectName?.targetSystem ?: currentCreatingPair?.targetSystem
    // Draws nothing until one of the two states has supplied both systems.
    if (baseSystem == null || targetSystem == null) return

    // Removes the two systems' own names so keeping either name is allowed. For example, names
    // [Salon, Cuisine, Bureau] with base Salon and target Cuisine leave [Bureau].
    val namesAlreadyTaken = remember(baseSystem, targetSystem) {
        viewModel.systemNames - setOfNotNull(targetSystem.systemName, baseSystem.systemName)
    }
    val isLoading = currentCreatingPair != null
    // Remembered method references keep the same callback identity across recompositions.
    val onClickBack = remember(viewModel) { viewModel::back }
    val onNameSelected = remember(viewModel) { viewModel::selectName }

    SelectNameScreen(
        baseSystem = baseSystem,
        modifier = modifier,
        isLoading = isLoading,
        namesAlreadyTaken = namesAlreadyTaken,
        onClickBack = onClickBack,
        onNameSelected = onNameSelected,
    )
}

@Composable
fun CreateDuoScreens.SelectNameScreen(
    modifier: Modifier = Modifier,
    baseSystem: CreateDuoFlow.BaseSystem,
    namesAlreadyTaken: List<String>,
    isLoading: Boolean,
    onClickBack: () -> Unit,
    onNameSelected: (String) -> Unit,
) {
    // Always enabled, so system back reaches onClickBack even while loading.
    BackHandler(true, onClickBack)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DevialetNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            onClickBack = if (isLoading) null else onClickBack,
        )
        DeviceNameSelection(
            modifier = Modifier.fillMaxSize(),
            productType = baseSystem.productType,
            initialName = baseSystem.systemName,
            namesAlreadyTaken = namesAlreadyTaken,
            isLoading = isLoading,
            onNameSubmitted = onNameSelected,
        )
    }
}
