/*
 * Renders one system-settings button variant as a full-width tertiary button. It looks up the
 * variant's label string and the click event it sends to the caller's onClick callback. The
 * preview shows the Shutdown variant.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.system.SystemSettingsView
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.compose.component.DevialetTertiaryButton

@Composable
fun SystemSettingsElement.Button.Content(onClick: (SystemSettingsView.Event) -> Unit) {
    // This `when` is used as a value and has no else branch, so it must cover every Button
    // variant; adding a variant will not compile until it and the event mapping below both handle
    // it.
    val label = when (this) {
        SystemSettingsElement.Button.SplitSystem -> R.string.systemSettings_splitPair_button
        SystemSettingsElement.Button.CreateStereo -> R.string.systemSettings_createPairButton
        SystemSettingsElement.Button.CreateDualAmp -> R.string.systemSettings_createDualSystemButton
        SystemSettingsElement.Button.AmplifierConfiguration -> R.string.systemSettings_advancedConfiguratorButton
        SystemSettingsElement.Button.Shutdown -> R.string.systemSettings_shutdownButton
    }
    val click = when (this) {
        // CreateStereo and CreateDualAmp both send Click.CreateDuo, so the event alone does not
        // tell the receiver which of those two buttons was pressed.
        SystemSettingsElement.Button.SplitSystem -> SystemSettingsView.Event.Click.SplitSystem
        SystemSettingsElement.Button.CreateStereo -> SystemSettingsView.Event.Click.CreateDuo
        SystemSettingsElement.Button.CreateDualAmp -> SystemSettingsView.Event.Click.CreateDuo
        SystemSettingsElement.Button.AmplifierConfiguration -> SystemSettingsView.Event.Click.AmplifierConfiguration
        SystemSettingsElement.Button.Shutdown -> SystemSettingsView.Event.Click.Shutdown
    }

    // The padding is 16dp at the sides and 24dp on top with none at the bottom, so buttons stacked
    // in a column are spaced only by each one's top padding.
    DevialetTertiaryButton(
        label = stringResource(label),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        onClick = { onClick(click) },
    )
}

@Preview
@Composable
private fun Preview() {
    // A no-op click handler is enough here because the preview only draws the label and layout.
    SystemSettingsElement.Button.Shutdown.Content(onClick = {})
}
