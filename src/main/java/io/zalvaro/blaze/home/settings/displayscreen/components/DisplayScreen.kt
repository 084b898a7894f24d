/*
 * Renders the display settings page as a column of switch rows and a brightness card. The public
 * screen collects the view model's state and passes each change to a view model setter. The
 * private overload draws only from a plain state and callbacks, so the preview can drive it with
 * local state instead. A row appears only when its value is non-null. Nothing is drawn below the
 * navigation bar while the whole state is null.
 */
package io.zalvaro.blaze.home.settings.displayscreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsViewModel
import io.zalvaro.blaze.home.settings.displayscreen.domain.DisplaySettingsState
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Keeps its own state so that toggling a switch or moving the brightness updates the preview with
 * no view model behind it.
 */
@Preview(showSystemUi = true)
@Composable
fun DisplaySettingsScreenPreview() {
    // Each callback below replaces this state with a copy that changes one field, which makes the
    // preview recompose with the new value.
    var displaySettingsState by remember {
        mutableStateOf(
            DisplaySettingsState(
                60,
                false,
                true
            )
        )
    }

    DevialetTheme {
        DisplaySettingsScreen(
            state = displaySettingsState,
            onBackClicked = { },
            onAutoDimmingToggled = {
                displaySettingsState =
                    displaySettingsState.copy(isScreenAutoDimming = it)
            },
            onBrightnessChanged = {
                displaySettingsState =
                    displaySettingsState.copy(screenBrightness = it)
            },
            onLedModeToggled = {
                displaySettingsState =
                    displaySettingsState.copy(isLedEnabled = it)
            },
            modifier = Modifier.devialetFullScreenPage()
        )
    }
}

@Composable
fun DisplaySettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: DisplaySettingsViewModel = viewModel(),
    onBackClicked: () -> Unit
) {
    // The flow is collected only while the lifecycle is at least STARTED, which is the library
    // default. The value may be null until settings arrive, and the private overload handles that
    // case.
    val state by viewModel.displaySettingsState.collectAsStateWithLifecycle()

    // The named state argument selects the private overload. The setters are passed as method
    // references, so every change goes straight to the view model.
    DisplaySettingsScreen(
        state = state,
        onBackClicked = onBackClicked,
        onAutoDimmingToggled = viewModel::setAutoDimming,
        onBrightnessChanged = viewModel::setBrightness,
        onLedModeToggled = viewModel::setLedMode,
        modifier = modifier
    )
}

/**
 * Stateless overload, shared by the view-model-backed screen and the preview.
 */
@Composable
private fun DisplaySettingsScreen(
    modifier: Modifier = Modifier,
    state: DisplaySettingsState?,
    onBackClicked: () -> Unit,
    onAutoDimmingToggled: (Boolean) -> Unit,
    onBrightnessChanged: (Int) -> Unit,
    onLedModeToggled: (Boolean) -> Unit
) {
    // Rows are spaced 16dp apart, packed at the top, inside 16dp padding on every side.
    DevialetColumnScaffold(
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_display_header),
                onClickBack = onBackClicked
            )
        },
        contentVerticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Top),
        contentPadding = PaddingValues(all = 16.dp),
        modifier = modifier
    ) {
        // Nothing to show until the settings are loaded
        state ?: return@DevialetColumnScaffold

        // A null field hides only its own row, and the other rows still render. For example, a
        // null isLedEnabled leaves just the dimming switch and the brightness card.
        if (state.isLedEnabled != null) {
            DevialetSwitchListItem(
                title = stringResource(R.string.systemSettings_display_ledOffItem),
                description = stringResource(R.string.systemSettings_display_ledOffDescription),
                checked = state.isLedEnabled,
                onCheckedChanged = onLedModeToggled,
                modifier = Modifier
                    .devialetSection().fillMaxWidth()
            )

        }

        // Same pattern as the LED row: the switch reports the new checked value to its callback.
        if (state.isScreenAutoDimming != null) {
            DevialetSwitchListItem(
                title = stringResource(R.string.systemSettings_display_switchOffItem),
                description = stringResource(R.string.systemSettings_display_switchOffDescription),
                checked = state.isScreenAutoDimming,
                onCheckedChanged = onAutoDimmingToggled,
                modifier = Modifier
                    .devialetSection().fillMaxWidth()
            )
        }

        // Brightness comes last and uses only fillMaxWidth, without the devialetSection modifier
        // that the switch rows apply.
        if(state.screenBrightness != null) {
            BrightnessCard(
                brightness = state.screenBrightness,
                onBrightnessChanged = onBrightnessChanged,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
