/*
 * Shows the account-deletion confirmation content: a centered headline, a description, and three
 * stacked actions. The caller owns the loading state and all navigation, and these composables
 * only render isLoading and forward taps to the supplied lambdas. While isLoading is true, the
 * confirm and cancel buttons are disabled and confirm shows a spinner, so the request can't be
 * started twice or cancelled partway.
 */
package io.zalvaro.blaze.settings.account.deletion.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetLinkButton
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Never changes isLoading itself, so the caller must set it to true when deletion starts and back
 * to false if it fails, or both buttons stay disabled.
 */
@Composable
fun AskDeleteConfirmationDialog(
    isLoading: Boolean,
    onBack: () -> Unit,
    onDeleteAccount: () -> Unit,
    goToPrivacyPolicy: () -> Unit
) {
    // Vertical scrolling keeps every button reachable on short screens or with long translated
    // text.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_confirmation_headline),
            color = DevialetTheme.colorScheme.content,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.headline
        )
        Text(
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_confirmation_description),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = DevialetTheme.colorScheme.contentVariant,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.body2
        )

        ConfirmButton(isLoading, onDeleteAccount)
        // Uses the same isLoading as the confirm button, so the two enable and disable together.
        DevialetSecondaryButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.generic_button_cancel),
            enabled = !isLoading,
            onClick = onBack
        )
        // Gets no isLoading, so the privacy policy link does not depend on the loading state.
        DevialetLinkButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_confirmation_infoButton),
            onClick = goToPrivacyPolicy
        )
    }
}

/**
 * Keeps the spinner swap out of the dialog body and passes onConfirm straight through.
 */
@Composable
private fun ConfirmButton(
    isLoading: Boolean,
    onConfirm: () -> Unit
) {
    // The full-width Box centers the button horizontally whatever the button's own width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
        // Disabling it while loading stops a second tap from calling onConfirm again during the
        // same deletion.
        DevialetPrimaryButton(
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_confirmation_confirmButton),
            enabled = !isLoading,
            // Spinner shown in the button while the deletion is in progress
            startContent = if (isLoading) {
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = DevialetTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                }
            } else null,
            onClick = onConfirm
        )
    }
}

/**
 * Renders only the idle state with isLoading = false, so this preview shows no spinner.
 */
@Preview
@Composable
private fun AskDeleteConfirmationDialogPreview() {
    AskDeleteConfirmationDialog(
        isLoading = false,
        onBack = {},
        onDeleteAccount = {},
        goToPrivacyPolicy = {}
    )
}
