/*
 * Shows a screen that holds startup until Wi-Fi is connected, with one button that opens the
 * system Wi-Fi panel or settings, or switches Wi-Fi on directly on older Android versions. While
 * the activity is started, it watches the Wi-Fi status stream, redraws the button from each status
 * and calls the bootstrapper whenever a connected status arrives. The mConnecting flag links the
 * click path and the redraw path: enabling Wi-Fi sets it, and a connected status or the timeout
 * clears it. Both subscriptions are disposed on stop, and onStart clears the flag again.
 */
package io.zalvaro.blaze.bootstrap

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityWifiConnectivityBinding
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MissingWiFiConnectivityActivity : Hilt_MissingWiFiConnectivityActivity() {

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var installationManager: InstallationManager

    @Inject
    lateinit var bootstrapper: Bootstrapper

    private lateinit var binding: ActivityWifiConnectivityBinding

    /**
     * While true, a disconnected status only keeps the button unclickable and leaves the spinner
     * showing, instead of restoring the label.
     */
    private var mConnecting = false

    companion object {
        fun intentFor(context: Context) = Intent(
            context,
            MissingWiFiConnectivityActivity::class.java
        )

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Bootstrap.MissingWiFiConnectivityActivity")
        /**
         * Milliseconds to wait after enabling Wi-Fi, so 10 seconds.
         */
        private const val WIFI_TIMEOUT = 10000L
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        DvltLayoutInflaterFactory.customizeLayoutInflater(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiConnectivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionToggleWifi.setOnClickListener { onClickToggleWifi() }
    }

    override fun onStart() {
        super.onStart()
        // Any pending enable timeout was disposed on stop, so the wait is not resumed here.
        mConnecting = false
        // The current status is emitted first so the button is drawn without waiting for a change;
        // debounce then passes a status only after 500 ms with no newer one, and
        // distinctUntilChanged drops repeats, so an unchanged connected status does not bootstrap
        // twice.
        connectivityManager.observeWifiState
            .startWith(connectivityManager.wifiStatus)
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                toggleWifiButton(status.enabled, status.connected)
                if (status.connected) {
                    bootstrapper.bootstrap(this)
                }
            }
            .disposeOnStop(this)
    }

    private fun onClickToggleWifi() {
        // On API 29 and later, the Wi-Fi panel is opened whatever the current state; older
        // versions open full settings when Wi-Fi is on and enable it here when it is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            startActivity(panelIntent)
        } else {
            if (connectivityManager.wifiStatus.enabled) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                // Enable the wifi and wait for a preferred network, giving up after a timeout
                mConnecting = true
                binding.actionToggleWifi.isClickable = false
                binding.wifiProgress.visibility = View.VISIBLE
                connectivityManager.activateWifi()
                // The timer is not cancelled by a connection; if one arrives at, say, 4 s, the
                // redraw at 10 s reads the connected status again and the button stays disabled
                // with its check icon.
                Completable.timer(WIFI_TIMEOUT, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mConnecting = false
                        val wifiState = connectivityManager.wifiStatus
                        toggleWifiButton(wifiState.enabled, wifiState.connected)
                        DvltLog.i(
                            TAG,
                            "Timeout when trying to connect to a preferred wifi network $wifiState"
                        )
                    }.disposeOnStop(this)
            }
        }
    }

    /**
     * For example, enabled and not connected with no pending enable gives the settings label,
     * hides the spinner and makes the button clickable.
     */
    private fun toggleWifiButton(enabled: Boolean, connected: Boolean) {
        if (connected) {
            mConnecting = false
            with(binding) {
                wifiProgress.visibility = View.GONE
                actionToggleWifi.setText(R.string.connectivity_wifiEnabledTitle_android)
                actionToggleWifi.isEnabled = false
            }

        } else {
            // Label and spinner stay as the click set them until a connection or the timeout.
            if (mConnecting) {
                binding.actionToggleWifi.isClickable = false
            } else {
                if (enabled) {
                    binding.actionToggleWifi.setText(R.string.connectivity_settingsButton_android)
                } else {
                    binding.actionToggleWifi.setText(R.string.connectivity_enableWifiButton_android)
                }
                binding.wifiProgress.visibility = View.GONE
                binding.actionToggleWifi.isEnabled = true
                binding.actionToggleWifi.isClickable = true
            }
        }
        showCheckIcon(connected)
    }

    private fun showCheckIcon(show: Boolean) {
        // Passing 0 means no drawable, so the check icon is removed and the padding below is reset
        // to zero with it.
        binding.actionToggleWifi.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (show) io.zalvaro.materialgirl.R.drawable.ico_check_gray else 0, 0, 0, 0
        )
        val paddingLeft =
            if (show) resources.getDimension(R.dimen.btn_left_padding_when_drawable).toInt() else 0
        val paddingRight =
            if (show) resources.getDimension(R.dimen.btn_right_padding_when_drawable).toInt() else 0
        binding.actionToggleWifi.setPadding(paddingLeft, 0, paddingRight, 0)
    }
}
