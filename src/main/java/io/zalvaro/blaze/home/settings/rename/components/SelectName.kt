/*
 * Shows a rename screen with a navigation bar above a device name picker, and feeds that picker
 * from a rename view model's flow. The first overload reads its inputs from the flow's state
 * stream and target system, then passes them to the second, stateless overload. That second
 * overload only lays out the UI and sends back presses and submissions to its callbacks. A preview
 * drives the stateless overload with local state to simulate a rename in progress.
 */
package io.zalvaro.blaze.home.settings.rename.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.common.compose.component.DeviceNameSelection
import io.zalvaro.blaze.home.settings.rename.RenameViewModel
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun RenameScreens.SelectName(
    modifier: Modifier = Modifier,
    viewModel: RenameViewModel = viewModel(),
    onGoBackToSettings: () -> Unit,
) {
    // Only SelectName states update this list; other states keep the last collected value, and the
    // list stays empty until the first such state arrives.
    val namesAlreadyTaken: List<String> by viewModel.flow.state
        .filterIsInstance<RenameFlow.State.SelectName>()
        .map { it.namesAlreadyTaken }
        .collectAsStateWithLifecycle(initialValue = emptyList())
    // This flag is collected from the unfiltered state stream, so it turns false as soon as the
    // flow leaves Renaming, whatever state comes next.
    val renaming = viewModel.flow.state.collectAsStateWithLifecycle().value is RenameFlow.State.Renaming

    // With no target product types, firstOrNull yields null and an Unknown type is passed instead.
    // Submitting hands the name straight to the flow, and the resulting state changes come back
    // through the two collections above.
    return SelectName(
        modifier = modifier,
        initialName = viewModel.flow.targetSystemName,
        productType = viewModel.flow.targetSystemProductTypes.firstOrNull() ?: ProductType.Unknown(),
        namesAlreadyTaken = namesAlreadyTaken,
        renaming = renaming,
        onSubmit = viewModel.flow::selectName,
        onBack = onGoBackToSettings,
    )
}

@Composable
fun RenameScreens.SelectName(
    modifier: Modifier = Modifier,
    initialName: String,
    productType: ProductType,
    namesAlreadyTaken: List<String>,
    renaming: Boolean,
    onSubmit: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The system back gesture and the bar's back button both call onBack, so leaving works the
    // same either way.
    BackHandler(onBack = onBack)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DevialetNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            onClickBack = onBack,
        )
        // isLoading follows the renaming flag, so the picker reflects a rename that is still
        // pending.
        DeviceNameSelection(
            modifier = Modifier.fillMaxSize(),
            initialName = initialName,
            productType = productType,
            namesAlreadyTaken = namesAlreadyTaken,
            isLoading = renaming,
            onNameSubmitted = onSubmit,
        )
    }
}

@Preview
@Composable
private fun PreviewRenameSelectName() {
    val coroutineScope = rememberCoroutineScope()
    val namesAlreadyTaken = listOf("Jardin", "Salon", "Chambre")
    val isUpdating = remember { mutableStateOf(false) }
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        RenameScreens.SelectName(
            modifier = Modifier
                .devialetFullScreenModal()
                .padding(
                    top = 12.dp,
                ),
            initialName = "Jardin",
            productType = ProductType.Diablo.Opera,
            namesAlreadyTaken = namesAlreadyTaken,
            renaming = isUpdating.value,
            onSubmit = {
                coroutineScope.launch {
                    // Sets renaming to true for three seconds, so the preview shows the loading
                    // state after a submit.
                    isUpdating.value = true
                    delay(3000)
                    isUpdating.value = false
                }
            },
            onBack = {},
        )
    }
}
