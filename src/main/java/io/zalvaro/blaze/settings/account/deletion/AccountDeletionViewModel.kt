/*
 * Drives a single account deletion as a small state machine published through uiState: Idle goes
 * to InProgress, which ends in Success or Error, and Error can return to Idle through tryAgain.
 * deleteAccount is the only path that starts the request, and the returned Disposable is kept so
 * that onCleared can cancel a request still in flight.
 */
package io.zalvaro.blaze.settings.account.deletion

import androidx.lifecycle.ViewModel
import io.zalvaro.async.Task
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.registration.toCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class AccountDeletionViewModel @Inject constructor(
    private val userManager: UserManager
) : ViewModel() {

    private val _uiState: MutableStateFlow<AccountDeletionUiState> =
        MutableStateFlow(AccountDeletionUiState.Idle)
    val uiState: StateFlow<AccountDeletionUiState> = _uiState

    private var disposable: Disposable? = null

    fun deleteAccount() {
        // Only Idle may start a deletion. A repeat call while InProgress, after Success, or in
        // Error is logged and ignored.
        if (uiState.value !is AccountDeletionUiState.Idle) {
            Timber.tag(TAG).e("Unable to delete the account in this state (${uiState.value}).")
            return
        }

        disposable = userManager.user
            .deleteAccount()
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                Timber.tag(TAG).i("Account deletion is in progress.")
                _uiState.value = AccountDeletionUiState.InProgress
            }
            .subscribe(
                {
                    Timber.tag(TAG).i("Account deletion is successful.")
                    _uiState.value = AccountDeletionUiState.Success
                },
                { e ->
                    Timber.tag(TAG).e(e, "An error occurred during account deletion.")
                    _uiState.value = AccountDeletionUiState.Error
                }
            )
    }

    fun tryAgain() {
        if (uiState.value !is AccountDeletionUiState.Error) {
            Timber.tag(TAG).e("Unable to try to delete the account again in this state (${uiState.value}).")
            return
        }

        // This only resets the state and does not resend the request; deleteAccount must be called
        // again.
        _uiState.value = AccountDeletionUiState.Idle
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels a pending deletion result, so no callback writes state into a cleared
        // ViewModel.
        disposable?.dispose()
    }

    companion object {
        private const val TAG = "AccountDeletionViewModel"
    }
}
