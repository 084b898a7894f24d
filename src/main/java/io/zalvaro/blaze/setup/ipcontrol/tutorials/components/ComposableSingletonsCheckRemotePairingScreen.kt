package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.materialgirl.R

/**
 * [Composable] lambda showing the check-remote-pairing screen with no-op callbacks.
 */
internal val checkRemotePairingScreenContent: @Composable () -> Unit = {
    TutorialsScreen.CheckRemotePairingScreen({}, {}, {})
}

/**
 * [Composable] card content showing [checkRemotePairingScreenContent] in the light theme.
 */
internal val checkRemotePairingCardContent: @Composable ColumnScope.() -> Unit = {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        // The screen runs inside the DevialetTheme block so it always gets the light scheme, not
        // the one surrounding the card. All three callbacks are empty, so its buttons and links
        // trigger nothing.
        checkRemotePairingScreenContent.invoke()
    }
}

/**
 * [Composable] inline link icon filling its slot.
 */
internal val linkIconContent: @Composable (String) -> Unit = { tag ->
    InlineIcon(
        modifier = Modifier.fillMaxSize(),
        iconRes = R.drawable.ico_link,
    )
}
