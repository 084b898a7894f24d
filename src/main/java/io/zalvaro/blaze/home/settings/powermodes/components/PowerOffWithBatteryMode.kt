/*
 * Shows the automatic switch-off power mode card for a system that also offers staying active
 * while plugged in. It uses the same label, description, string resources and padding as
 * PowerOffMode, and differs only in its content. Inside the card, the period slider sits above a
 * toggle. The state is held by the caller. isActive, period and isActiveWhenPlugged are read as
 * parameters. The three callbacks report selection, a new period and the toggle's new value, and
 * the caller must write these back.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetColors
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Preview in the dark color scheme, with the card unselected, the plugged-in toggle off and a
 * period of 15.
 */
@Composable
private fun PowerOffWithBatteryModePreview() {
    DevialetTheme(DevialetColorScheme.dark) {
        PowerOffWithBatteryMode(
            isActive = false,
            period = 15,
            systemName = "Harman",
            isActiveWhenPlugged = false,
            onSelected = { },
            onPeriodChanged = { },
            onRemainActiveWhenPluggedToggled = { },
        )
    }
}

@Composable
fun PowerOffWithBatteryMode(
    isActive: Boolean,
    period: Int,
    systemName: String,
    isActiveWhenPlugged: Boolean,
    onSelected: () -> Unit,
    onPeriodChanged: (Int) -> Unit,
    onRemainActiveWhenPluggedToggled: (Boolean) -> Unit,
) = PowerModeCard(
    modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 24.dp),
    label = stringResource(R.string.powerModes_automaticSwitchOff_item),
    description = stringResource(R.string.powerModes_automaticSwitchOff_description),
    selected = isActive,
    onSelected = { onSelected() },
    content = {
        Column(
            modifier = Modifier.background(DevialetColors.bokaraGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The order inside this Column sets the on-screen order, so the slider is drawn first
            // and the toggle below it, both aligned to the start edge.
            PowerModeSlider(
                period = period,
                onPeriodChanged = { onPeriodChanged(it) },
            )
            RemainActiveWhenPluggedToggle(
                systemName = systemName,
                isActive = isActiveWhenPlugged,
                onToggleEvent = { onRemainActiveWhenPluggedToggled(it) },
            )
        }
    },
)
