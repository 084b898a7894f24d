/*
 * Previews the loading composable with a sample string inside ColorSchemeColumnPreview. It is
 * drawn in a fixed 300dp square with a 2dp dashed border in borderNeutral100, so the component's
 * bounds are visible against the square.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

internal object LoadingPreviews {
    @DevialetPreview
    @Composable
    private fun Basic() {
        ColorSchemeColumnPreview {
            val modifier = Modifier
                .size(300.dp)
                .dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)

            DevialetLoading(
                modifier,
                "The quick brown fox jumps over the lazy dog",
            )
        }
    }
}
