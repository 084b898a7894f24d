/*
 * Shows one caption of description text for the latency settings screen, choosing its string
 * resource from the screen's view type. A preview renders the System case inside a color-scheme
 * column.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun LatencyHeaderDescriptionPreview() {
    ColorSchemeColumnPreview {
        LatencyHeaderDescription(viewType = SourceLatencyScreen.ViewType.System)
    }
}

@Composable
fun LatencyHeaderDescription(viewType: SourceLatencyScreen.ViewType) {
    // The when has no else branch, so it must cover every ViewType value, and adding a new value
    // stops compilation here until it gets a string.
    val descriptionId = when (viewType) {
        SourceLatencyScreen.ViewType.System -> R.string.systemSettings_lowLatency_description

        SourceLatencyScreen.ViewType.Accessory -> R.string.systemSettings_lowLatency_description2

        SourceLatencyScreen.ViewType.TwixSource -> R.string.sourceSettings_latency_description
    }

    // fillMaxWidth comes before both paddings, so the 24dp top and 16dp side insets sit inside the
    // full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(descriptionId),
            color = DevialetTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.caption

        )
    }
}
