/*
 * Shows the phono input's parallel loading settings page. The public composable collects the view
 * model's state with lifecycle awareness. It passes that state and the view model's setters to a
 * private stateless overload, which draws the navigation bar and one slider card per loading
 * value. A card appears only when its value in the state is non-null, so a state with both values
 * null shows just the navigation bar. The preview drives the same stateless overload from local
 * mutable state instead of a view model.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.SettingCard
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun ParallelLoadingScreen(
    modifier: Modifier = Modifier,
    viewModel: ParallelLoadingViewModel = viewModel(),
    onBackClicked: () -> Unit,
) {
    // Collection follows the lifecycle, so state updates are not gathered while the screen is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // The setter references are remembered with the view model as key, so recomposition hands
        // the sliders the same callback objects. Only a different view model instance produces new
        // ones.
        ParallelLoadingScreen(
            modifier = modifier,
            state = state,
            onBackClicked = onBackClicked,
            onResistanceLoadingChanged = remember(viewModel) { viewModel::setPhonoLoadingResistance },
            onCapacitanceLoadingChanged = remember(viewModel) { viewModel::setPhonoLoadingCapacitance },
        )
    }
}

@Composable
private fun ParallelLoadingScreen(
    modifier: Modifier = Modifier,
    state: ParallelLoadingState,
    onBackClicked: () -> Unit,
    onResistanceLoadingChanged: (PhonoInputSettings.LoadResistance) -> Unit,
    onCapacitanceLoadingChanged: (PhonoInputSettings.LoadCapacitance) -> Unit,
) {
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_advancedPhonoSettings_itemLoading),
                onClickBack = onBackClicked,
            )
        },
        contentVerticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        contentPadding = PaddingValues(16.dp, 24.dp),
    ) {
        // When loadResistance is null, no resistance card is emitted at all, and the capacitance
        // card moves up to the top of the column.
        state.loadResistance?.let { resistance ->
            SettingCard(
                title = stringResource(R.string.loading_ohms_Item),
                subtitle = stringResource(R.string.loading_ohms_description),
            ) {
                ResistanceLoadingSlider(
                    loadResistance = resistance,
                    onResistanceLoadingChanged = onResistanceLoadingChanged,
                )
            }
        }

        // Same null rule as resistance: a null loadCapacitance removes this card while leaving the
        // resistance card unaffected.
        state.loadCapacitance?.let { capacitance ->
            SettingCard(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.loading_picofarad_Item),
                subtitle = stringResource(R.string.loading_picofarad_description),
            ) {
                CapacitanceLoadingSlider(
                    loadCapacitance = capacitance,
                    onCapacitanceLoadingChanged = onCapacitanceLoadingChanged,
                )
            }
        }
    }
}

@Composable
@Preview
private fun ParallelLoadingPreview() {
    // The state is held in a remembered mutableStateOf so that slider moves in the interactive
    // preview recompose with the new value.
    val loadingState = remember {
        mutableStateOf(
            ParallelLoadingState(
                loadResistance = PhonoInputSettings.LoadResistance.Resistance80,
                loadCapacitance = PhonoInputSettings.LoadCapacitance.Capacitance250,
            ),
        )
    }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        val state = loadingState.value
        val modifier = Modifier.devialetFullScreenPage()
        // Each preview callback copies the current state and replaces only its own field. For
        // example, picking a new resistance keeps Capacitance250 unchanged.
        ParallelLoadingScreen(
            modifier = modifier,
            state = state,
            onBackClicked = remember { { } },
            onResistanceLoadingChanged = remember {
                { loadingState.value = loadingState.value.copy(loadResistance = it) }
            },
            onCapacitanceLoadingChanged = remember {
                { loadingState.value = loadingState.value.copy(loadCapacitance = it) }
            },
        )
    }
}
