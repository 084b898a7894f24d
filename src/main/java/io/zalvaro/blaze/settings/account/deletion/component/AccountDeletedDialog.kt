/*
 * Compose content confirming that an account was deleted: a centred column with a check icon, a
 * headline, a description and one accept button. The composable holds no state of its own, and the
 * caller decides through onBack what happens when the user accepts.
 */
package io.zalvaro.blaze.settings.account.deletion.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetOutlineIcon
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Renders the content with a no-op onBack, so the button does nothing here.
 */
@Composable
private fun AccountDeletedDialogPreview() {
    AccountDeletedDialog(onBack = {})
}

@Composable
fun AccountDeletedDialog(
    onBack: () -> Unit
) {
    // The 24dp outer padding matches the 24dp gap above the headline and below the description,
    // with only 8dp between the two texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DevialetOutlineIcon(Icons.Default.Check, null)
        Text(
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_success_headline),
            modifier = Modifier.padding(top = 24.dp),
            color = DevialetTheme.colorScheme.content,
            style = DevialetTheme.typography.headline,
            textAlign = TextAlign.Center,
        )
        // The bottom padding here spaces the button from the text block, because the button itself
        // has no padding.
        Text(
            text = stringResource(R.string.account_loggedIn_deleteAccountPopup_success_description),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        // onBack is the button's only action, passed through unchanged.
        DevialetPrimaryButton(
            stringResource(R.string.generic_button_accept),
            onClick = onBack,
        )
    }
}
