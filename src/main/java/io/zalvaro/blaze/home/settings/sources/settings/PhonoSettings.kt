/*
 * Renders the advanced phono settings section as a header followed by a column of clickable rows,
 * each passing its tap to a callback supplied by the caller. The composable only reads a
 * PhonoInputSettings value and keeps no state, so the caller owns both the data and what each tap
 * does. A null settings value renders nothing. The loading row appears only when both load values
 * are present. Top, middle and bottom section modifiers give the rows their grouped shape in a
 * fixed order.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop

@Preview
@Composable
private fun SourceInputSettingsPreview() {
    // Passes no-op callbacks, so the preview shows the layout without any navigation happening on
    // tap.
    ColorSchemeColumnPreview {
        PhonoSettings(
            phonoInputSettings = PhonoInputSettings(
                30,
                PhonoInputSettings.CartridgeType.Mm,
                PhonoInputSettings.LoadCapacitance.Capacitance50,
                PhonoInputSettings.LoadResistance.Resistance10,
                null,
                PhonoInputSettings.StartupCurve.COLUMBIA,
            ),
            onStartupCurveClicked = {},
            onOutputLevelClicked = {},
            onLoadingClicked = {},
            onCartridgeBalanceClicked = {},
        )
    }
}

@Composable
fun PhonoSettings(
    phonoInputSettings: PhonoInputSettings?,
    onStartupCurveClicked: () -> Unit,
    onOutputLevelClicked: () -> Unit,
    onLoadingClicked: () -> Unit,
    onCartridgeBalanceClicked: () -> Unit,
) {
    // The early return emits nothing, so while the settings are null the section, including its
    // header, takes no space.
    if (phonoInputSettings == null) {
        return
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DevialetHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            text = stringResource(id = R.string.systemSettings_advancedPhonoSettings_section)
        )
        // The first row carries the section-top shape and is the only row that shows a
        // description, the startup curve's prettyName.
        DevialetRedirectListItem(
            title = stringResource(id = R.string.systemSettings_advancedPhonoSettings_itemRiaaCurveSelection),
            description = phonoInputSettings.startupCurve.prettyName,
            modifier = Modifier
                .asDevialetSectionTop()
                .clickable(onClick = onStartupCurveClicked),
        )
        // This row is always a middle item because it sits between the first and last rows whether
        // or not the loading row is shown.
        DevialetRedirectListItem(
            title = stringResource(id = R.string.systemSettings_advancedPhonoSettings_itemOutputLevel),
            modifier = Modifier
                .asDevialetSectionMiddle()
                .clickable(onClick = onOutputLevelClicked),
        )
        // Loading settings are only shown when both capacitance and resistance are available
        if (phonoInputSettings.loadCapacitance != null && phonoInputSettings.loadResistance != null) {
            // When this row is skipped, output level is followed directly by cartridge balance,
            // and the group still closes with the bottom shape.
            DevialetRedirectListItem(
                title = stringResource(id = R.string.systemSettings_advancedPhonoSettings_itemLoading),
                modifier = Modifier
                    .asDevialetSectionMiddle()
                    .clickable(onClick = onLoadingClicked),
            )
        }
        // Cartridge balance is always the last row and carries the bottom shape that closes the
        // grouped section.
        DevialetRedirectListItem(
            title = stringResource(id = R.string.systemSettings_advancedPhonoSettings_itemCartridgeBalance),
            modifier = Modifier
                .asDevialetSectionBottom()
                .clickable(onClick = onCartridgeBalanceClicked),
        )
    }
}
