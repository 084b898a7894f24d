/*
 * Shows a dialog asking the user to confirm the automatic switch-off power mode. Callers use
 * show(), which sets the system id and battery flag as fragment arguments. The card content
 * renders AutoSwitchOffConfirmation: confirming calls the view model's setPowerOffMode and then
 * dismisses, while cancelling dismisses at once.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.powermodes.AutoSwitchOffConfirmationViewModel
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class AutoSwitchOffConfirmationDialog : BaseBlazeDialogComposeFragment() {

    private val viewModel by viewModels<AutoSwitchOffConfirmationViewModel>()

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        AutoSwitchOffConfirmation(
            onConfirm = {
                lifecycleScope.launch {
                    viewModel.setPowerOffMode()
                    onDismiss()
                }
            },
            onDismiss = onDismiss
        )
    }

    companion object {

        const val TAG_IS_ON_BATTERY = "isOnBattery"

        fun show(fragmentManager: FragmentManager, systemId: UUID, isOnBattery: Boolean) {
            // Prevent using show() if the saved state is already saved, since it will throw.
            if (fragmentManager.isStateSaved) {
                return
            }

            // Prevent using show() if the dialog is already shown
            if (fragmentManager.findFragmentByTag(Companion::class.java.name) != null) {
                return
            }

            // The dialog is shown under the companion's class name, the same tag the duplicate
            // check looks up, so both strings must stay the same.
            AutoSwitchOffConfirmationDialog()
                .apply {
                    arguments = Bundle()
                        .apply {
                            setSystemId(systemId)
                            putBoolean(TAG_IS_ON_BATTERY, isOnBattery)
                        }
                }
                .show(fragmentManager, Companion::class.java.name)
        }
    }
}
