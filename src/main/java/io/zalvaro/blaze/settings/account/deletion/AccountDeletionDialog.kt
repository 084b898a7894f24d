/*
 * Shows an account deletion screen built with Compose inside a frameless dialog fragment, driven
 * by the view model's uiState. Delete and retry actions go to the view model. Cancel, failure
 * exit, the privacy policy link and success exit are handled by the fragment. Callers open it
 * through the companion show method.
 */
package io.zalvaro.blaze.settings.account.deletion

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.registration.RegistrationActivity

@AndroidEntryPoint
class AccountDeletionDialog : Hilt_AccountDeletionDialog() {

    companion object {
        private const val PRIVACY_POLICY_URL = "https://www.vendor.example/legal/privacy-policy/"
        private val TAG_FRAGMENT = AccountDeletionDialog::class.java.name

        fun show(fm: FragmentManager) {
            // Returns early if the manager's state is already saved, since showing then would
            // throw. It also returns if a dialog with this tag already exists, so repeated calls
            // show only one.
            if (fm.isStateSaved || fm.findFragmentByTag(TAG_FRAGMENT) != null) return
            AccountDeletionDialog().show(fm, TAG_FRAGMENT)
        }
    }

    private val viewModel by viewModels<AccountDeletionViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super builds the dialog, or it would not apply.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new uiState value recomposes the screen.
                val state = viewModel.uiState.collectAsState()
                AccountDeletionScreen(
                    uiState = state.value,
                    onDeleteAccount = viewModel::deleteAccount,
                    onCancel = this@AccountDeletionDialog::dismiss,
                    onExitWhenSuccess = this@AccountDeletionDialog::onExitWhenSuccess,
                    onExitWhenFailed = this@AccountDeletionDialog::dismiss,
                    onTryAgain = viewModel::tryAgain,
                    goToPrivacyPolicy = this@AccountDeletionDialog::goToPrivacyPolicy,
                )
            }
        }
    }

    internal fun goToPrivacyPolicy() {
        // When the fragment is detached, activity is null and the tap does nothing.
        activity?.also { fragmentActivity ->
            val privacyPolicyUrl = PRIVACY_POLICY_URL
            fragmentActivity.openBrowser(privacyPolicyUrl)
        }
    }

    internal fun onExitWhenSuccess() {
        // NEW_TASK plus CLEAR_TASK clears the current task, so back cannot return to the previous
        // screens.
        activity?.also { fragmentActivity ->
            fragmentActivity.startActivity(
                RegistrationActivity.intentFor(fragmentActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            fragmentActivity.slideXInTransition()
        }
    }
}
