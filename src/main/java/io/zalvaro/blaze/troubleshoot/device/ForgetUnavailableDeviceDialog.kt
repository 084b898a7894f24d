package io.zalvaro.blaze.troubleshoot.device

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.buildBundle
import io.zalvaro.blaze.common.args.setSerial
import io.zalvaro.compose.dialog.ComposableCardDialog
import timber.log.Timber

@AndroidEntryPoint
class ForgetUnavailableDeviceDialog : Hilt_ForgetUnavailableDeviceDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        // Confirming the forget closes the host activity; activity is null once detached, so
        // nothing happens then.
        ForgetUnavailableDeviceCard(
            onDismiss = onDismiss,
            onForgetDevice = { activity?.finish() },
        )
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Troubleshoot.Device.ForgetUnavailableDeviceDialog"

        fun show(serial: String, fragmentManager: FragmentManager) {
            // Showing after the state is saved would throw on commit, so the request is dropped.
            if (fragmentManager.isStateSaved) return
            // Only one instance at a time; repeated taps while it is visible do nothing.
            val shown = fragmentManager.fragments.any { it is ForgetUnavailableDeviceDialog }
            if (shown) return
            val dialog = ForgetUnavailableDeviceDialog()
            Timber.tag(TAG).i("Display requested for $serial")
            dialog.arguments = buildBundle {
                setSerial(serial)
            }
            dialog.show(fragmentManager, null)
        }
    }
}
