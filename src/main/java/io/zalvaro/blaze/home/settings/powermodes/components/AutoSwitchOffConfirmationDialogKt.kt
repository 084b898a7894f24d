/*
 * Lays out the body of the automatic switch-off confirmation: a centered title, a centered
 * description in the content-variant color, then a full-width confirm button above a cancel
 * button. It emits these four children with no container of its own, so the caller's layout must
 * stack them, as the dialog's ColumnScope card does. Both callbacks go straight to the buttons,
 * and the composable holds no state of its own. The preview renders it in the dark color scheme
 * with no-op callbacks.
 */
@file:JvmName("AutoSwitchOffConfirmationDialogKt")

package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview
@Composable
private fun Preview() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
        content = {
            AutoSwitchOffConfirmation(
                onConfirm = {},
                onDismiss = {}
            )
        }
    )
}

@Composable
internal fun AutoSwitchOffConfirmation(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The text blocks use 24dp side insets and the buttons 16dp, so the buttons are wider than the
    // text. Chained padding modifiers add up, giving the title 24dp above and 8dp below.
    Text(
        text = stringResource(id = R.string.powerModes_automaticSwitchOff_modal_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp, bottom = 8.dp),
        textAlign = TextAlign.Center,
        style = DevialetTheme.typography.headline
    )
    Text(
        text = stringResource(R.string.powerModes_automaticSwitchOff_modal_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        color = DevialetTheme.colorScheme.contentVariant,
        textAlign = TextAlign.Center,
        style = DevialetTheme.typography.body2
    )
    DevialetPrimaryButton(
        text = stringResource(R.string.generic_button_confirm),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        onClick = onConfirm
    )
    // Only this last button has 16dp bottom padding, which sets the space at the bottom of the
    // card.
    DevialetSecondaryButton(
        text = stringResource(R.string.generic_button_cancel),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        onClick = onDismiss
    )
}
