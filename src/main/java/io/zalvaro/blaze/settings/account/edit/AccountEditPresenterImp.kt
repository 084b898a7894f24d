/*
 * Checks and saves the user's first and last name for an attached AccountEditScreen, keeping the
 * screen and the pending save in nullable fields. attach stores the screen, fills it from the user
 * manager and runs the same check used for live edits. onChangeInformation turns blank names into
 * field errors and a disabled save button. saveUser shows loading while the update runs, then
 * either dismisses the screen or shows a toast and restores the form. detach drops the screen and
 * disposes the save.
 */
package io.zalvaro.blaze.settings.account.edit

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AccountEditPresenterImp(
    private val userManager: UserManager,
    private val resourcesProvider: ResourcesProvider
) : AccountEditPresenter {

    private var view: AccountEditScreen? = null
    private var saveUserTask: Disposable? = null

    /**
     * Built fresh on every read: not loading, save enabled and no errors. Callers adjust it with
     * copy.
     */
    private val defaultState: AccountEditUiState
        get() = AccountEditUiState(isLoading = false, isSaveEnabled = true)

    override fun attach(screen: AccountEditScreen) {
        view = screen

        val firstName = userManager.user.firstName()
        val lastName = userManager.user.lastName()
        val email = userManager.user.email()

        screen.setAccountInformation(
            firstName = firstName,
            lastName = lastName,
            email = email
        )

        // Runs after view is set, because onChangeInformation returns early when there is no
        // screen.
        onChangeInformation(firstName, lastName)
    }

    override fun detach() {
        // After this, later callbacks find no screen, and disposing keeps a running save from
        // delivering its result.
        view = null
        saveUserTask?.dispose()
    }

    override fun saveUser(firstName: String, lastName: String) {
        saveUserTask = userManager.user.updateUserInformations(firstName, lastName)
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs when the update is subscribed, so the form locks before the request
                // finishes.
                val state = defaultState.copy(isLoading = true)
                view?.updateState(state)
            }
            .subscribe({
                view?.dismiss()
            }, {
                val message = resourcesProvider.getString(R.string.account_loggedIn_editFailedToast)
                // isSaveEnabled stays true from defaultState, so the user can retry at once.
                val state = defaultState.copy(isLoading = false)
                view?.showError(message)
                view?.updateState(state)
            })
    }

    override fun onChangeInformation(firstName: String, lastName: String) {
        val view = view ?: return

        // Only looked up when one of the fields is blank
        val textFieldError by lazy {
            resourcesProvider.getString(R.string.account_loggedIn_myInformationEditingSection_textFieldError)
        }

        // Example: a first name of "  " and a last name of "Doe" disable save, put the error text
        // on the first name and leave the last name without an error.
        val isSaveEnabled = firstName.isNotBlank() && lastName.isNotBlank()
        val firstNameError = if (firstName.isBlank()) textFieldError else null
        val lastNameError = if (lastName.isBlank()) textFieldError else null

        val state = defaultState.copy(
            isSaveEnabled = isSaveEnabled,
            firstNameError = firstNameError,
            lastNameError = lastNameError
        )
        view.updateState(state)
    }
}
