/*
 * Shows the content for a failed account deletion: a close icon, a centred title and error text,
 * then a primary retry button and a secondary cancel button, stacked in one scrollable column. The
 * only state it keeps is the scroll position. The caller decides what retry and cancel do, since
 * the two callbacks go straight to the buttons.
 */
package io.zalvaro.blaze.settings.account.deletion.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetOutlineIcon
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetSecondaryButton
import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun AccountDeletionFailedDialog(onBack: () -> Unit, onTryAgain: () -> Unit) {
    // The scroll state is remembered across recompositions, so the column keeps its offset, and
    // the content stays reachable on short screens or with large font scales.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, accessibility services treat the icon as decorative.
        DevialetOutlineIcon(Icons.Default.Close, null)
        Text(
            text = stringResource(id = R.string.account_loggedIn_deleteAccountPopup_confirmation_title),
            modifier = Modifier.padding(top = 24.dp),
            color = DevialetTheme.colorScheme.content,
            style = DevialetTheme.typography.headline,
            textAlign = TextAlign.Center,
        )
        // The 8dp top padding separates this text from the title, and the 24dp bottom padding sets
        // the gap before the buttons.
        Text(
            text = stringResource(id = R.string.account_loggedIn_deleteAccount_error_description),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        DevialetPrimaryButton(
            text = stringResource(id = R.string.account_loggedIn_deleteAccountPopup_confirmation_tryagainButton),
            onClick = onTryAgain
        )
        // The top padding keeps cancel 8dp below the retry button.
        DevialetSecondaryButton(
            text = stringResource(id = R.string.generic_button_cancel),
            modifier = Modifier.padding(top = 8.dp),
            onClick = onBack,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AccountDeletionFailedDialog() {
    AccountDeletionFailedDialog(
        onBack = {},
        onTryAgain = {},
    )
}
