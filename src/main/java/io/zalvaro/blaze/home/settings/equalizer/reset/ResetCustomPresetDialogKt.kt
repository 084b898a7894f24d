/*
 * Draws the reset-preset prompt as a flow step with a confirm button and a cancel button. The
 * view-model overload binds confirm to EqualizerViewModel.resetCustomPreset followed by dismissal,
 * then delegates to the stateless overload, which only lays out the text, the icon and the
 * buttons. The preview uses the stateless form with no-op callbacks.
 */
@file:JvmName("ResetCustomPresetDialogKt")

package io.zalvaro.blaze.home.settings.equalizer.reset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import io.zalvaro.materialgirl.R as MGR
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
internal fun ResetCustomPreset(viewModel: EqualizerViewModel = viewModel(), onDismiss: () -> Unit) {
    ResetCustomPreset(
        onConfirm = {
            viewModel.resetCustomPreset()
            onDismiss()
        },
        onDismiss = onDismiss,
    )
}

@Composable
internal fun ResetCustomPreset(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    DevialetFlowStep(
        title = stringResource(R.string.equalizer_resetPopup_headline),
        description = stringResource(R.string.equalizer_resetPopup_description),
        topIcon = painterResource(id = MGR.drawable.ico_reset),
        illustration = null,
        actions = {
            DevialetBoldButton(
                text = stringResource(id = R.string.generic_button_confirm),
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            )
            DevialetTintedButton(
                text = stringResource(id = R.string.generic_button_cancel),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}

@Preview
@Composable
private fun Preview() {
    DevialetTheme {
        ResetCustomPreset(onConfirm = {}, onDismiss = {})
    }
}
