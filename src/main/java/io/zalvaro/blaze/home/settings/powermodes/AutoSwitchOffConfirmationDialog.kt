package io.zalvaro.blaze.home.settings.powermodes

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.powermodes.components.ConfirmAutoSwitchOffDialogContent
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutoSwitchOffConfirmationDialog : Hilt_AutoSwitchOffConfirmationDialog() {

    internal val viewModel: AutoSwitchOffConfirmationViewModel by viewModels()

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        ConfirmAutoSwitchOffDialogContent(
            onConfirm = {
                lifecycleScope.launch {
                    // Dismiss waits for the call to finish. Failures are caught inside it, so the
                    // dialog still closes.
                    viewModel.setPowerOffMode()
                    onDismiss.invoke()
                }
            },
            onDismiss = onDismiss
        )
    }

    companion object {
        /**
         * This bundle key is also read by AutoSwitchOffConfirmationViewModel through
         * SavedStateHandle.
         */
        const val TAG_IS_ON_BATTERY = "isOnBattery"

        /**
         * Show this dialog
         *
         * @param fragmentManager fragment manager used to initialise the dialog.
         * @param systemId the system we want to set power off mode.
         * @param isOnBattery true if the system is battery-powered.
         */
        fun show(fragmentManager: FragmentManager, systemId: UUID, isOnBattery: Boolean) {
            // Committing a dialog after state is saved throws, so the request is dropped instead.
            if (fragmentManager.isStateSaved) return // Don't display the dialog once the state is saved
            // The same tag is passed to show below, so repeated calls while the dialog is attached
            // add no second one.
            if (fragmentManager.findFragmentByTag(javaClass.name) != null) return

            val autoSwitchOffConfirmationDialog = AutoSwitchOffConfirmationDialog()
            autoSwitchOffConfirmationDialog.arguments = Bundle().apply {
                setSystemId(systemId)
                putBoolean(TAG_IS_ON_BATTERY, isOnBattery)
            }
            autoSwitchOffConfirmationDialog.show(
                fragmentManager, javaClass.name
            )
        }
    }
}
