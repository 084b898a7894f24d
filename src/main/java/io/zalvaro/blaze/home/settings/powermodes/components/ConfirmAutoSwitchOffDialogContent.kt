/*
 * Lays out the body of the confirmation dialog for automatic switch-off: a title with its
 * description, then a confirm button and a cancel button, all full width. The composable emits
 * these three items without a container of its own, so how they stack depends on the layout the
 * caller places it in. Neither button acts by itself; each only invokes the callback it was given.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
@Preview
private fun ConfirmSwitchOffPreview() {
    // The preview uses only the light color scheme, with no-op callbacks in the order onConfirm,
    // onDismiss.
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        ConfirmAutoSwitchOffDialogContent(
            {}, {},
        )
    }
}

/**
 * Both callbacks become click handlers unchanged, so closing the dialog or applying the mode is
 * left to the caller.
 */
@Composable
fun ConfirmAutoSwitchOffDialogContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The text block is padded 24dp on every side, a wider inset than the 16dp horizontal padding
    // of the buttons below it.
    DevialetTitleAndDescription(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        title = stringResource(R.string.powerModes_automaticSwitchOff_modal_title),
        description = stringResource(R.string.powerModes_automaticSwitchOff_modal_description),
    )

    // Confirm button
    DevialetBoldButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        onClick = onConfirm,
        text = stringResource(R.string.generic_button_confirm),
    )

    // Cancel button
    DevialetTintedButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        onClick = onDismiss,
        text = stringResource(R.string.generic_button_cancel),
    )
}
