/*
 * Renders the standby or shutdown button of the system settings screen. The `Content` extension on
 * an `IconButton` element picks a drawable and a click event from the receiver. It then calls
 * `onClick` with that event when the tinted button is pressed, so the caller receives a
 * `SystemSettingsView.Event` rather than a bare click. The preview shows the Standby variant.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.home.settings.system.SystemSettingsView
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetLargeTintedIconButton

@Preview
@Composable
private fun Preview() = ColorSchemeColumnPreview(
    spacing = 10.dp,
) {
    SystemSettingsElement.IconButton.Standby.Content(
        onClick = {},
    )
}

@Composable
fun SystemSettingsElement.IconButton.Content(
    modifier: Modifier = Modifier,
    onClick: (SystemSettingsView.Event) -> Unit,
) {
    // Both `when` expressions branch on the receiver with no `else`, so a new `IconButton` variant
    // needs a branch in each one.
    val icon = when (this) {
        SystemSettingsElement.IconButton.Standby -> R.drawable.ico_standby
        SystemSettingsElement.IconButton.Shutdown -> R.drawable.ico_power
    }
    val click = when (this) {
        SystemSettingsElement.IconButton.Shutdown -> SystemSettingsView.Event.Click.Shutdown
        SystemSettingsElement.IconButton.Standby -> SystemSettingsView.Event.Click.Standby
    }
    // The box centres the button inside whatever size the caller's modifier gives it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        DevialetLargeTintedIconButton(
            onClick = { onClick(click) },
            painter = painterResource(icon),
        )
    }
}
