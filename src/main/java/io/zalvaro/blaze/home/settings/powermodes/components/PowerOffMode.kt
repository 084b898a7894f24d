/*
 * Shows the automatic switch-off option as a selectable power mode card with a period slider
 * inside. The state is held by the caller. isActive and period come in as parameters, and user
 * actions leave only through onSelected and onPeriodChanged. The caller must pass back updated
 * values for the card to change.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

/**
 * Preview of an unselected card with a period of 15, whose callbacks do nothing.
 */
@Composable
private fun PowerOffModePreview() {
    ColorSchemeColumnPreview {
        PowerOffMode(
            isActive = false,
            period = 15,
            onSelected = { },
            onPeriodChanged = { },
        )
    }
}

@Composable
fun PowerOffMode(
    isActive: Boolean,
    period: Int,
    onSelected: () -> Unit,
    onPeriodChanged: (Int) -> Unit,
) = PowerModeCard(
    modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 24.dp),
    label = stringResource(R.string.powerModes_automaticSwitchOff_item),
    description = stringResource(R.string.powerModes_automaticSwitchOff_description),
    selected = isActive,
    onSelected = { onSelected() },
    content = {
        PowerModeSlider(
            period = period,
            onPeriodChanged = { onPeriodChanged(it) },
        )
    },
)
