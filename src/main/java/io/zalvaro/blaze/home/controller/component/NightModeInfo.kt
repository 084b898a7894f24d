/*
 * Shows a night mode info panel with a night icon, a headline, a description and a full-width
 * acknowledge button. The public overload reduces the night mode type to a single overlay flag. It
 * also wraps dismissal so that both the caller and the view model hear about it. The internal
 * overload has no state: it picks the text pair from that flag and lays out the panel. The preview
 * uses it directly with both flag values.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoViewModel
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription

@Composable
private fun NightModeInfoPreview() = ColorSchemeColumnPreview {
    NightModeInfo(supportNightModeOverlay = false, onDismiss = {})
    NightModeInfo(supportNightModeOverlay = true, onDismiss = {})
}

@Composable
fun NightModeInfo(
    viewModel: NightModeInfoViewModel = viewModel(),
    nightModeType: PlayerControllerScreen.NightMode.Type,
    onDismiss: () -> Unit,
) {
    // Only the Overlay type counts as overlay support. Every other type gets the system controller
    // texts.
    val supportNightModeOverlay = nightModeType == PlayerControllerScreen.NightMode.Type.Overlay
    // The wrapper is keyed on all three captured values. It keeps the same identity across
    // recompositions but is rebuilt when any of them changes, so it never calls an old callback or
    // passes an old flag.
    val dismiss = remember(onDismiss, viewModel, supportNightModeOverlay) {
        fun() {
            // The caller's callback runs first. Then the view model gets the same overlay flag
            // that chose the texts.
            onDismiss()
            viewModel.onDismiss(supportNightModeOverlay)
        }
    }
    NightModeInfo(
        supportNightModeOverlay = supportNightModeOverlay,
        onDismiss = dismiss,
    )
}

@Composable
internal fun NightModeInfo(supportNightModeOverlay: Boolean, onDismiss: () -> Unit) {
    // The headline and the description depend on the same flag, so they always come from the same
    // variant.
    val headline = if (supportNightModeOverlay) {
        stringResource(id = R.string.nightMode_activatedPopup_headline)
    } else {
        stringResource(id = R.string.systemControler_nightModePopup_headline)
    }
    val description = if (supportNightModeOverlay) {
        stringResource(id = R.string.nightMode_activatedPopup_description)
    } else {
        stringResource(id = R.string.systemControler_nightModePopup_description)
    }
    // The 16 dp panel padding and the 32 dp gap under the title set the space above the button.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DevialetTitleAndDescription(
            title = headline,
            description = description,
            topIcon = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_night),
            modifier = Modifier.padding(bottom = 32.dp),
        )
        DevialetBoldButton(
            onClick = onDismiss,
            text = stringResource(id = R.string.generic_button_understood),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
