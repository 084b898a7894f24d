/*
 * Shows a modal pop-in for the network status screen, with a centered title and description above
 * two full-width buttons, plus a design-time preview. The composable holds no state, so the caller
 * decides when it is shown and reacts through the two callbacks. The optimize button calls
 * onClickSync, while the cancel button and the pop-in's own dismissal both call onClickDismiss.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetPopIn
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the pop-in under the dark color scheme with no-op callbacks, so only the layout can be
 * checked here.
 */
@Composable
@PreviewLightDark
private fun NetworkStatusScreenSyncPopInPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        NetworkStatusScreen.SyncPopIn(
            onClickSync = {},
            onClickDismiss = {},
        )
    }
}

/**
 * Because onClickDismiss is passed both as the pop-in's onDismiss and as the cancel button's
 * action, the caller cannot tell those two ways of closing apart.
 */
@Composable
fun NetworkStatusScreen.SyncPopIn(
    onClickSync: () -> Unit,
    onClickDismiss: () -> Unit,
) {
    DevialetPopIn(onDismiss = onClickDismiss) {
        // One theme value serves as both start and end padding, which keeps the content
        // horizontally symmetric.
        val hPadding = DevialetTheme.shapes.titleAndDescPaddingHorizontal
        // The content slot adds its own 24dp spacer above the texts and 32dp spacer below them, on
        // top of this padding.
        DevialetColumnScaffold(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = hPadding,
                top = 24.dp,
                end = hPadding,
                bottom = 32.dp,
            ),
            content = {
                Spacer(Modifier.height(24.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Both texts are centered twice: alignment centers each Text in the column,
                    // and textAlign centers the wrapped lines inside it.
                    Text(
                        text = stringResource(R.string.networkStatus_syncInfoModal_title),
                        textAlign = TextAlign.Center,
                        style = DevialetTheme.typography.titleAndDescTitle,
                    )
                    Text(
                        text = stringResource(R.string.networkStatus_syncInfoModal_description),
                        textAlign = TextAlign.Center,
                        style = DevialetTheme.typography.titleAndDescDescription,
                    )
                }
                Spacer(Modifier.height(32.dp))
            },
            actions = {
                DevialetBoldButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.generic_button_optimize),
                    onClick = onClickSync,
                )
                DevialetTintedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.generic_button_cancel),
                    onClick = onClickDismiss,
                )
            },
        )
    }
}
