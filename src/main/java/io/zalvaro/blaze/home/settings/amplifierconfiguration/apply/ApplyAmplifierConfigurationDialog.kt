/*
 * Hosts the dialog that applies a selected amplifier configuration to a system. `show` refuses to
 * run once state is saved or while another instance is attached. Otherwise it puts the system id
 * and the configuration id into the fragment's arguments. `CardContent` passes a fragment-scoped
 * view model and two callbacks to the content: a plain dismiss, and a completion callback that
 * shows a success or error toast before dismissing.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.components.ApplyAmplifierConfigurationDialogContent
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import java.util.UUID

@AndroidEntryPoint
class ApplyAmplifierConfigurationDialog : Hilt_ApplyAmplifierConfigurationDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        // Keying on the fragment and `onDismiss` keeps the same lambda across recompositions. A
        // new lambda is built only when one of those keys changes.
        val onCompleted = remember(this@ApplyAmplifierConfigurationDialog, onDismiss) {
            { success: Boolean ->
                showCompletionToast(success)
                // The toast is shown first, while the activity is still resolvable, and then the
                // dialog is dismissed.
                onDismiss()
            }
        }
        ApplyAmplifierConfigurationDialogContent(
            viewModel = viewModel,
            onDismiss = onDismiss,
            onDismissWithToast = onCompleted
        )
    }

    private fun showCompletionToast(success: Boolean) {
        val message = if (success) R.string.advancedConfigurator_applySuccessToast else R.string.generic_toast_error
        // When the fragment is detached, `activity` is null and the toast is silently skipped.
        val act = activity ?: return
        DvltToast.show(act, message)
    }

    /**
     * The view model is scoped to this fragment and created lazily on its first read in
     * `CardContent`.
     */
    private val viewModel: ApplyConfigurationViewModel by viewModels()

    companion object {
        fun show(systemId: UUID, configuration: AmplifierConfiguration.Selectable, fragmentManager: FragmentManager) {
            // `DialogFragment.show` commits a transaction, and a commit after the state is saved
            // throws, so the call returns instead.
            if (fragmentManager.isStateSaved) return
            // A second call is ignored while a dialog of this type is attached. The lookup checks
            // the type because the fragment is added without a tag.
            val fragment = fragmentManager.fragments.firstOrNull { it is ApplyAmplifierConfigurationDialog }
            if (fragment != null) return

            val args = Bundle().apply {
                setSystemId(systemId)
                // `configuration.id` is a `Long`, stored under the key from
                // `ApplyAmplifierConfigurationArgs`.
                putLong(ApplyAmplifierConfigurationArgs.KEY_ID, configuration.id)
            }
            val dialog = ApplyAmplifierConfigurationDialog().apply { arguments = args }
            dialog.show(fragmentManager, null)
        }
    }
}
