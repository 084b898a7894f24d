package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.R

/**
 * [Composable] lambda showing the activate-remote-pairing screen with no-op callbacks.
 */
internal val remotePairingScreenContent: @Composable () -> Unit = { TutorialsScreen.ActivateRemotePairingScreen({}, {}) }

/**
 * [Composable] card content showing [remotePairingScreenContent] in the light theme.
 */
internal val remotePairingCardContent: @Composable ColumnScope.() -> Unit = {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        // The call sits inside the DevialetTheme block so the screen takes the light scheme
        // whatever theme surrounds the card. Both callbacks are no-ops, so taps on this card do
        // nothing.
        remotePairingScreenContent.invoke()
    }
}

/**
 * [Composable] inline Bluetooth icon filling its slot.
 */
internal val bluetoothIconContent: @Composable (String) -> Unit = { tag ->
    InlineIcon(
        modifier = Modifier.fillMaxSize(),
        iconRes = R.drawable.ico_bluetooth,
    )
}
