/*
 * Shows a selectable power-mode card for automatic stand-by, with a period slider nested as the
 * card's content. Selection and slider changes go straight to the caller's callbacks, and the
 * card's selected state comes only from isActive.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

@Composable
fun StandByMode(
    isActive: Boolean,
    period: Int = 20,
    onSelected: () -> Unit,
    onPeriodChanged: (Int) -> Unit,
) {
    PowerModeCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        label = stringResource(R.string.powerModes_automaticStandBy_item),
        description = stringResource(R.string.powerModes_automaticStandBy_description),
        selected = isActive,
        onSelected = { onSelected() }
    ) {
        // The slider gets the period as given, 20 if omitted, and each new value is forwarded
        // unchanged.
        PowerModeSlider(period) { onPeriodChanged(it) }
    }
}

@Composable
@Preview
private fun StandByModePreview() {
    ColorSchemeColumnPreview {
        StandByMode(true, 20, {}, {_ -> })
    }
}
