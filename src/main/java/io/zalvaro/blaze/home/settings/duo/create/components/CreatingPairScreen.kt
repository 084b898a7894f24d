/*
 * Shows a loading screen while a speaker pair is being created. The view-model overload watches
 * the model's state flow and passes the BSSID-optimizing flag to the stateless overload, which
 * picks the message; the preview renders the stateless one directly.
 */
package io.zalvaro.blaze.home.settings.duo.create.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.materialgirl.component.DevialetLoading
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun CreateDuoScreens.CreatingPairScreen(
    modifier: Modifier = Modifier,
    model: CreateDuoViewModel = viewModel()
) {
    // Only CreatingPair states are collected; the initial value is the current one if it already matches
    val pair = remember { model.state.value as? CreateDuoFlow.State.CreatingPair }
    // When the flow moves to other states, filterIsInstance drops them, so the last CreatingPair
    // value stays on screen.
    val state by model.state
        .filterIsInstance<CreateDuoFlow.State.CreatingPair>()
        .collectAsState(initial = pair)

    // A null state, meaning no CreatingPair value seen yet, falls back to false and shows the
    // building message.
    CreateDuoScreens.CreatingPairScreen(modifier, state?.isOptimizingBssid ?: false)
}

@Composable
fun CreateDuoScreens.CreatingPairScreen(
    modifier: Modifier = Modifier,
    isOptimizingBssid: Boolean = false
) {
    // The flag only switches the text passed to the loading component.
    DevialetLoading(
        modifier,
        if (isOptimizingBssid)
            "Optimizing your\nspeakers’ network connection"
        else
            "Building your Devialet stereo system…"
    )
}

@Preview
@Composable
private fun CreatingPairScreenPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // The preview covers only the building message.
        CreateDuoScreens.CreatingPairScreen(isOptimizingBssid = false)
    }
}
