/*
 * Explains how to move the phone to another Wi-Fi network and closes itself once that has
 * happened. lastConnectedNetwork holds the SSID seen at create and at each pause. onResume
 * rebuilds the texts, then finishes if the SSID differs; otherwise it watches Wi-Fi events until
 * the next pause. Every finish plays the slide-out transition.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.disposeOnPause
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

@AndroidEntryPoint
class WifiInstructionsActivity : Hilt_WifiInstructionsActivity() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.WifiInstructionActivity")
        private const val ARG_SERIAL = "serial"

        /**
         * The serial travels as an extra and is later used to name the device in the description.
         */
        fun intentFor(context: Context, serial: String) =
            Intent(context, WifiInstructionsActivity::class.java).apply {
                putExtra(ARG_SERIAL, serial)
            }
    }

    @Inject
    lateinit var setupManager: BlazeSetupManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    private val serial by lazy { intent.getStringExtra(ARG_SERIAL).orEmpty() }
    private var lastConnectedNetwork: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastConnectedNetwork = connectivityManager.wifiStatus.ssid
    }

    override fun onResume() {
        super.onResume()
        setupView()

        // Close as soon as the phone has moved to another network
        val currentNetwork = connectivityManager.wifiStatus.ssid
        if (currentNetwork != lastConnectedNetwork) {
            finish()
            return
        }

        // While visible, the first event that is connected with a different SSID closes the
        // screen. The subscription ends on pause.
        connectivityManager
            .observeWifiState
            .filter { it.connected && it.ssid != currentNetwork }
            .firstElement()
            .subscribe {
                finish()
            }
            .disposeOnPause(this)
    }

    override fun onPause() {
        super.onPause()
        // Recording the SSID on pause lets onResume notice a change made while away, such as in
        // the system Wi-Fi settings. Paused on network A and resumed on network B, the activity
        // finishes.
        lastConnectedNetwork = connectivityManager.wifiStatus.ssid
    }

    override fun finish() {
        super.finish()
        // Overriding finish applies the slide-out animation to every close, including both closes
        // made from onResume.
        slideXOutTransition()
    }

    private fun onClickOpenSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun setupView() {
        val connectedNetwork = connectivityManager.wifiStatus.ssid.orEmpty()
        val deviceName = ProductType.fromSerial(serial).genericModelName

        setTitle(R.string.setup_changeWifi_headline)

        // Html.fromHtml with mode flags exists only from API 24, so older releases use the
        // single-argument form and the description's HTML markup is rendered on both.
        setSubtitle(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getString(R.string.setup_changeWifi_description, deviceName, connectedNetwork)
                .let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        } else {
            getString(R.string.setup_changeWifi_description, deviceName, connectedNetwork)
                .let { Html.fromHtml(it) }
        })

        setClosable(true)
        setActionVisibility(true)
        setAction(R.string.setup_changeWifi_button) { onClickOpenSettings() }

        setInstructions()
    }

    private fun setInstructions() {
        // Clearing first keeps repeated resumes from stacking duplicate instructions, since
        // setupView runs on every onResume.
        binding.instructionBox.removeAllViews()

        addInstruction(R.string.setup_changeWifi_instruction1)
        addInstruction(R.string.setup_changeWifi_instruction2)
        addInstruction(R.string.setup_changeWifi_instruction3)
    }
}
