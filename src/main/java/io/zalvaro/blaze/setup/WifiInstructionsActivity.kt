/*
 * Shows instructions for switching the phone to another Wi-Fi network and closes itself once that
 * switch happens. The SSID is recorded in onCreate and again in onPause. On resume, a differing
 * SSID means the user changed network elsewhere, for example in Settings, so the activity goes
 * back at once. While resumed, it also goes back on the first connected Wi-Fi event with a
 * different SSID. setupView rebuilds the texts on each resume from the current SSID and the model
 * of the device being set up.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WifiInstructionsActivity : BaseInstructionActivity() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.WifiInstructionActivity")

        fun intentFor(context: Context) = Intent(context, WifiInstructionsActivity::class.java)
    }

    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var setupManager: io.zalvaro.blaze.setup.utils.BlazeSetupManager

    /**
     * May be null. Two null values compare as equal, so a phone that had no SSID both times stays
     * on this screen.
     */
    private var lastConnectedNetwork: String? = null

    /**
     * Kept in a field so onPause can dispose it early, because disposeOnStop would only act at
     * onStop.
     */
    private var wifiSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.getSetupComponent().inject(this)

        lastConnectedNetwork = connectivityManager.wifiStatus.ssid
    }

    override fun onResume() {
        super.onResume()

        setupView()

        val connectedNetwork = connectivityManager.wifiStatus.ssid
        // For example, recorded "Home", then the user picks "Office" in Settings and comes back:
        // "Office" != "Home", so the activity goes back before subscribing.
        if (connectedNetwork != lastConnectedNetwork) {
            onBackPressed()
            return
        }

        // Compares against the SSID read in this resume. firstElement makes the subscription end
        // after one switch, so onBackPressed runs at most once from it.
        connectivityManager.observeWifiState
            .filter { it.connected && it.ssid != connectedNetwork}
            .firstElement()
            .subscribe(Consumer { onBackPressed() })
            .also { wifiSubscription = it }
            .disposeOnStop(this)
    }

    override fun onPause() {
        super.onPause()
        wifiSubscription?.dispose()
        wifiSubscription = null
        // Taken at pause, so changes made while another screen is in front are caught by the
        // comparison in onResume.
        lastConnectedNetwork = connectivityManager.wifiStatus.ssid
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    @Suppress("UNUSED")
    private fun onClickOpenSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun setupView() {
        val ssid = connectivityManager.wifiStatus.ssid

        // Only the Setup and Migration states carry a serial. In any other state the model name
        // falls back to an empty string in the text.
        val serial = when (val state = setupManager.state) {
            is BlazeSetupManager.State.Setup -> state.serial
            is BlazeSetupManager.State.Migration -> state.serial
            else -> null
        }
        val blazeName: String = serial?.let { ModelInfo.create(it) }?.modelName() ?: ""

        setTitle(R.string.setup_changeWifi_headline)
        // Html.FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older releases use the
        // single-argument fromHtml.
        setSubtitle((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.setup_changeWifi_description, blazeName, ssid), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.setup_changeWifi_description, blazeName, ssid))
        }))
        setClosable(true)
        setActionVisibility(true)
        setAction(R.string.setup_changeWifi_button, View.OnClickListener { onClickOpenSettings() })
        addInstruction(R.string.setup_changeWifi_instruction1)
        addInstruction(R.string.setup_changeWifi_instruction2)
        addInstruction(R.string.setup_changeWifi_instruction3)
    }
}
