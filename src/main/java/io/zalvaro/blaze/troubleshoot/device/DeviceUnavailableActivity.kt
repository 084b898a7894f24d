/*
 * Shows the screen for a device that cannot be reached and routes that screen's actions. The
 * serial comes from the launch intent. The actions open the forget dialog for that serial, open
 * the help page, start IP-control setup, or close the activity with a slide-out animation. Build
 * the launch intent with intentFor, so the serial sits where the serial getter reads it.
 */
package io.zalvaro.blaze.troubleshoot.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.common.args.getSerial
import io.zalvaro.blaze.common.args.setSerial
import io.zalvaro.blaze.settings.HelpActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class DeviceUnavailableActivity : Hilt_DeviceUnavailableActivity() {

    /**
     * Read from the intent on each access. It falls back to an empty string when no serial was
     * stored, so callers never get null.
     */
    private val serial: String
        get() = intent.getSerial() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars use the dark style with a transparent colour, so the content draws behind the
        // status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(DevialetColorScheme.dark) {
                DeviceUnavailableScreen(
                    onShowForgetDialog = ::showForgetDialog,
                    onShowCustomerSupport = ::showCustomerSupportPage,
                    onLaunchSetupFlow = ::resumeSetupFlow,
                    onDismiss = ::finish,
                )
            }
        }
    }

    /**
     * Overridden so every way of closing, including the screen's onDismiss callback, plays the
     * slide-out animation after finishing.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showForgetDialog() {
        // Repeated taps are safe, because show ignores the request when a dialog is already
        // attached or state is saved.
        ForgetUnavailableDeviceDialog.show(serial, supportFragmentManager)
    }

    private fun showCustomerSupportPage() {
        val intent = HelpActivity.intentFor(this)
        startActivity(intent)
        slideXInTransition()
    }

    private fun resumeSetupFlow() {
        val setupIntent = IPCSetupActivity.intentFor(this, null, true)
        startActivity(setupIntent)
        slideXInTransition()
    }

    /**
     * Adds the serial to the default description, so instances for different devices print
     * differently.
     */
    override fun toString(): String = "${super.toString()}[serial=$serial]"

    companion object {

        /**
         * Stores the serial with setSerial, the counterpart of the getSerial read in the serial
         * property.
         */
        fun intentFor(context: Context, serial: String): Intent {
            return Intent(context, DeviceUnavailableActivity::class.java).apply {
                setSerial(serial)
            }
        }
    }
}
