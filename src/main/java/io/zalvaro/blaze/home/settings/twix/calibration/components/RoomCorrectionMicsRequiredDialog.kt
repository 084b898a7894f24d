/*
 * Shows a flow-step screen with the mic-popup headline and description, a mic-off top icon, no
 * illustration and a single accept button. The button only calls the supplied dismiss callback.
 * CalibrationScreen's stateful overload asks its host to show this when the view model sends
 * ShowMicsRequiredDialog, so the caller decides how it is hosted and closed.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the dialog under the default theme with a no-op dismiss.
 */
@Preview
@Composable
private fun RoomCorrectionMicsRequiredScreenPreview() {
    DevialetTheme {
        RoomCorrectionMicsRequiredDialog(onClickDismiss = {})
    }
}

@Composable
fun RoomCorrectionMicsRequiredDialog(
    onClickDismiss: () -> Unit
) {
    // The 16 dp top padding on the button separates it from the description, since the
    // illustration slot is empty.
    DevialetFlowStep(
        title = stringResource(R.string.twixSettings_roomCorrection_micPopup_headline),
        description = stringResource(R.string.twixSettings_roomCorrection_micPopup_description),
        topIcon = painterResource(io.zalvaro.materialgirl.R.drawable.ico_mic_off),
        illustration = null,
        actions = {
            DevialetBoldButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = onClickDismiss,
                text = stringResource(R.string.generic_button_accept),
            )
        }
    )
}
