package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.zalvaro.blaze.R
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * [Composable] lambda showing the remote-source-selection screen with a no-op callback.
 */
internal val remoteSourceSelectionScreenContent: @Composable () -> Unit = {
    TutorialsScreen.RemoteSourceSelectionScreen({})
}

/**
 * [Composable] card content showing [remoteSourceSelectionScreenContent] in the light theme.
 */
internal val remoteSourceSelectionCardContent: @Composable ColumnScope.() -> Unit = {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        // The screen runs inside the DevialetTheme block so it gets the light scheme regardless of
        // the card's surrounding theme. Its single callback is empty, so choosing a source here
        // changes nothing.
        remoteSourceSelectionScreenContent.invoke()
    }
}

/**
 * [Composable] inline play/pause icon filling its slot.
 */
internal val playPauseToggleIconContent: @Composable (String) -> Unit = { tag ->
    InlineIcon(
        modifier = Modifier.fillMaxSize(),
        iconRes = R.drawable.ico_playpause_toggle,
    )
}
