/*
 * Renders the account-deletion flow as one composable driven only by an AccountDeletionUiState
 * value and caller-supplied callbacks, holding no state of its own. The caller owns the state and
 * moves it between Idle, InProgress, Error and Success; the screen maps each state to one of three
 * dialogs inside a bottom-aligned card and cross-fades between them. For Idle, Error and Success,
 * the system back gesture runs the same callback as the visible dialog's back action, so both
 * paths leave the flow the same way.
 */
package io.zalvaro.blaze.settings.account.deletion

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.settings.account.deletion.component.AccountDeletedDialog
import io.zalvaro.blaze.settings.account.deletion.component.AccountDeletionFailedDialog
import io.zalvaro.blaze.settings.account.deletion.component.AskDeleteConfirmationDialog
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Design-time preview only, showing the initial confirmation dialog with no-op callbacks.
 */
@Preview
@Composable
private fun AccountDeletionScreenPreview() {
    AccountDeletionScreen(
        uiState = AccountDeletionUiState.Idle,
        onDeleteAccount = {},
        onCancel = {},
        onExitWhenSuccess = {},
        onExitWhenFailed = {},
        onTryAgain = {},
        goToPrivacyPolicy = {},
    )
}

/**
 * Every user action is reported through a callback, and the UI changes only when the caller passes
 * a new uiState.
 */
@Composable
internal fun AccountDeletionScreen(
    uiState: AccountDeletionUiState,
    onDeleteAccount: () -> Unit,
    onCancel: () -> Unit,
    onExitWhenSuccess: () -> Unit,
    onExitWhenFailed: () -> Unit,
    onTryAgain: () -> Unit,
    goToPrivacyPolicy: () -> Unit,
) {
    // The dark scheme covers the full-screen area around the card; the card's content switches to
    // the light scheme below.
    DevialetTheme(DevialetColorScheme.dark) {
        // Fills the screen inside system bars and cutouts, then insets 8dp at each side and 24dp
        // at top and bottom, anchoring the card to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(
                    horizontal = 8.dp,
                    vertical = 24.dp,
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            DevialetElevatedCard(
                modifier = Modifier.fillMaxWidth(),
            ) {
                DevialetTheme(DevialetColorScheme.light) {
                    // While InProgress, the else branch consumes the back gesture and does
                    // nothing, so back cannot leave the screen while a deletion runs.
                    BackHandler {
                        when (uiState) {
                            AccountDeletionUiState.Idle -> onCancel()
                            AccountDeletionUiState.Error -> onExitWhenFailed()
                            AccountDeletionUiState.Success -> onExitWhenSuccess()
                            else -> Unit
                        }
                    }

                    // Fades the old dialog out and the new one in whenever uiState changes; the
                    // label only names the animation for tooling.
                    Crossfade(
                        targetState = uiState,
                        label = "CrossFade",
                    ) { currentState ->
                        when (currentState) {
                            // Idle and InProgress share the confirmation dialog, and the loading
                            // flag is the only difference between them.
                            AccountDeletionUiState.Idle, AccountDeletionUiState.InProgress -> {
                                AskDeleteConfirmationDialog(
                                    isLoading = uiState is AccountDeletionUiState.InProgress,
                                    onBack = onCancel,
                                    onDeleteAccount = onDeleteAccount,
                                    goToPrivacyPolicy = goToPrivacyPolicy,
                                )
                            }

                            // Error offers a retry through onTryAgain or leaving through
                            // onExitWhenFailed.
                            AccountDeletionUiState.Error -> {
                                AccountDeletionFailedDialog(
                                    onBack = onExitWhenFailed,
                                    onTryAgain = onTryAgain,
                                )
                            }

                            // Success offers only an exit.
                            AccountDeletionUiState.Success -> {
                                AccountDeletedDialog(onBack = onExitWhenSuccess)
                            }
                        }
                    }
                }
            }
        }
    }
}
