/*
 * Drives a setup checklist screen with four rows: Wi‑Fi, Bluetooth, location services and location
 * permission. Each row has a button and a check mark that setup() redraws from the current status
 * reported by connectivityManager and permissionManager. setup() runs when the view is created, on
 * every resume, and after debounced Wi‑Fi, Bluetooth or location state changes while the fragment
 * is active. Turning Wi‑Fi on below Android Q starts a 10-second timeout. The click handler and
 * toggleWifiButton share isWifiConnecting and wifiConnectivityTimer so that redraws keep the Wi‑Fi
 * button locked during that attempt.
 */
package io.zalvaro.blaze.setup

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.utils.PermissionManager
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PermissionFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.PermissionFragment")

        private const val REQUEST_PERMISSION_LOCATION = 100

        /**
         * 10 × 1,000 = 10,000, which the Wi‑Fi timer reads as milliseconds.
         */
        private const val WIFI_CONNECTION_TIMEOUT = 10L * DateUtils.SECOND_IN_MILLIS
    }

    @Inject
    lateinit var setupManager: BlazeSetupManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @BindView(R.id.bt_progress)
    lateinit var bluetoothProgressView: View

    @BindView(R.id.grant_location_check)
    lateinit var locationGrantedCheckView: View

    @BindView(R.id.wifi_check)
    lateinit var wifiCheckView: View

    @BindView(R.id.wifi_progress)
    lateinit var wifiProgressView: View

    @BindView(R.id.action_toggle_wifi)
    lateinit var wifiToggleView: Button

    @BindView(R.id.bt_layout)
    lateinit var btLayout: View

    @BindView(R.id.action_toggle_bt)
    lateinit var bluetoothToggleView: Button

    @BindView(R.id.location_check)
    lateinit var locationCheckView: View

    @BindView(R.id.action_toggle_location)
    lateinit var locationToggleView: Button

    @BindView(R.id.action_grant_location)
    lateinit var locationAccessToggleView: Button

    @BindView(R.id.bt_check)
    lateinit var btCheckView: View

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.root)
    lateinit var rootLayout: FrameLayout

    /**
     * Holds the latest timeout subscription, so toggleWifiButton can cancel it as soon as a
     * connection is seen.
     */
    private var wifiConnectivityTimer: Disposable? = null

    /**
     * True from a pre-Q Wi‑Fi activation click until a connection, the timeout, or disposal of the
     * timer; while true, setup() leaves the Wi‑Fi button unclickable.
     */
    private var isWifiConnecting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated and onResume read the lateinit managers.
        DaggerHolder.getSetupComponent().inject(this)

        // With overlap off, the exit fade of the outgoing fragment finishes before this one fades
        // in.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fade)
        // Enter gets a clone, so the enter and exit transitions are separate instances.
        enterTransition = transition.clone()
        exitTransition = transition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_permissions, container, false)
        // Fills the @BindView fields, so nothing may touch those views before this call.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null for any other state, which makes isReset false.
        val missingPermissions = setupManager.state as? BlazeSetupManager.State.MissingPermissions

        val isReset = missingPermissions?.interruptedSetupSerial != null
        val bluetoothAvailable = connectivityManager.bluetoothStatus.bleAvailable

        // Both branches hide the Bluetooth row. Only the no-BLE branch swaps the subtitle; a reset
        // keeps the default text even when BLE is missing.
        if (isReset) {
            // disable bluetooth
            bluetoothToggleView.isEnabled = false
            btLayout.visibility = View.GONE

        } else if (!bluetoothAvailable) {
            //disable bluetooth
            bluetoothToggleView.isEnabled = false
            btLayout.visibility = View.GONE
            subtitleView.setText(R.string.setup_permission_noBle_description_android)
        }

        setup()
    }

    override fun onResume() {
        super.onResume()

        setup()

        // Debounce collapses bursts into one redraw. For example, Wi‑Fi and location events 200 ms
        // apart cause a single setup() call about one second after the second event.
        val disposables = Observable.merge(
            connectivityManager.observeWifiState,
            connectivityManager.observeBluetoothState,
            connectivityManager.observeLocationState
        )
            .debounce(1_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setup()
            }

        // Each resume builds a new subscription, so it is handed to disposeOnStop with this
        // fragment.
        disposables.disposeOnStop(this)
    }

    @OnClick(R.id.action_toggle_wifi)
    fun onClickToggleWifi() {
        // On Q and above, the system Wi‑Fi panel is opened with no progress or timer. The result
        // appears through the state observer or the next onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startActivity(Intent(Settings.Panel.ACTION_WIFI))
        } else {
            val wifiStatus = connectivityManager.wifiStatus

            // Wi‑Fi on but not connected sends the user to settings. Wi‑Fi off is switched on
            // here, and the code waits for a connection.
            if (wifiStatus.enabled) {
                // open settings
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                // This flag stays set while setup() runs in the meantime, so the button stays
                // unclickable. It is cleared on connection or when the timer fires or is disposed.
                isWifiConnecting = true
                wifiToggleView.isClickable = false
                wifiProgressView.visibility = View.VISIBLE
                connectivityManager.activateWifi()

                // If a connection arrives first, toggleWifiButton disposes this timer, and
                // doOnDispose clears the flag. Otherwise the success action runs on the main
                // thread after 10,000 ms.
                val timer = Completable.timer(WIFI_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(Action { isWifiConnecting = false })
                    .subscribe(Action {
                        isWifiConnecting = false

                        // Outside RESUMED only the flag is cleared. The next setup() then redraws
                        // the button normally.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            DvltLog.i(TAG, "Timeout when trying to auto connect to a wifi network")
                            val status = connectivityManager.wifiStatus
                            // The flag is already false, so unless Wi‑Fi has connected meanwhile
                            // this takes the idle branch and makes the button clickable again.
                            toggleWifiButton(status.enabled, status.connected)
                            BlazeToast.show(requireActivity(), R.string.connectivity_wifiFailedToast_android)
                        }
                    })
                wifiConnectivityTimer = timer

                // Bound to the activity rather than the fragment, unlike the state subscription in
                // onResume.
                timer.disposeOnStop(requireActivity())
            }
        }
    }

    @OnClick(R.id.action_toggle_location)
    fun onClickToggleLocation() {
        // Does nothing when location services are already on, because the button is then disabled
        // anyway.
        if (!connectivityManager.locationEnabled) {
            connectivityManager.activateLocation(requireActivity())
        }
    }

    @OnClick(R.id.action_grant_location)
    fun onClickGrantLocationAccess() {
        // Requests fine location only when the permission is missing; REQUEST_PERMISSION_LOCATION
        // tags the request.
        if (!permissionManager.hasLocationPermission(requireContext())) {
            permissionManager.requestPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                REQUEST_PERMISSION_LOCATION
            )
        }
    }

    @OnClick(R.id.action_toggle_bt)
    fun onClickToggleBluetooth() {
        if (!connectivityManager.bluetoothStatus.enabled) {
            // The spinner and the unclickable state last until the next setup(), because
            // toggleBluetoothButton always hides the progress and resets clickability.
            bluetoothToggleView.isClickable = false
            bluetoothProgressView.visibility = View.VISIBLE

            connectivityManager.activateBluetooth()
        }
    }

    /**
     * Each call recomputes all four rows from live status and holds no row state of its own
     * besides the Wi‑Fi flag. Repeated calls from onViewCreated, onResume and the observer
     * therefore just redraw.
     */
    private fun setup() {
        val wifiStatus = connectivityManager.wifiStatus
        toggleWifiButton(
            wifiEnabled = wifiStatus.enabled,
            wifiConnected = wifiStatus.connected
        )

        val bluetoothStatus = connectivityManager.bluetoothStatus
        toggleBluetoothButton(
            bluetoothEnabled = bluetoothStatus.enabled
        )

        toggleLocationButton(
            enabled = connectivityManager.locationEnabled
        )

        toggleLocationAccessButton(
            enabled = permissionManager.hasLocationPermission(requireContext())
        )
    }

    private fun toggleWifiButton(wifiEnabled: Boolean, wifiConnected: Boolean) {
        // Order of precedence: connected, then connecting, then idle. A connection seen
        // mid-attempt cancels the timer and disables the button for good.
        if (wifiConnected) {
            wifiConnectivityTimer?.dispose()
            isWifiConnecting = false
            wifiProgressView.visibility = View.GONE
            wifiToggleView.isEnabled = false
            wifiToggleView.setText(R.string.connectivity_wifiEnabledTitle_android)
        } else if (isWifiConnecting) { // still connecting, keep the button unclickable
            wifiToggleView.isClickable = false
        } else {
            // Idle text depends on the radio: enabled means a settings shortcut, disabled means a
            // connect action.
            wifiToggleView.setText(if (wifiEnabled) {
                R.string.connectivity_settingsButton_android
            } else {
                R.string.connectivity_connectWifiButton_android
            })

            wifiProgressView.visibility = View.GONE
            wifiToggleView.isEnabled = true
            wifiToggleView.isClickable = true
        }

        // The check mark shows only on an actual connection; Wi‑Fi that is merely enabled leaves
        // it INVISIBLE, so the space stays reserved.
        wifiCheckView.visibility = if (!wifiConnected) View.INVISIBLE else View.VISIBLE
    }

    private fun toggleBluetoothButton(bluetoothEnabled: Boolean) {
        bluetoothProgressView.visibility = View.GONE
        // Once Bluetooth is on, the button is both disabled and unclickable, since there is
        // nothing left to do.
        bluetoothToggleView.isEnabled = !bluetoothEnabled
        bluetoothToggleView.isClickable = !bluetoothEnabled

        bluetoothToggleView.setText(if (bluetoothEnabled) {
            R.string.setup_permission_bluetoothEnabledButton_android
        } else {
            R.string.setup_permission_bluetoothButton_android
        })

        btCheckView.visibility = if (bluetoothEnabled) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleLocationButton(enabled: Boolean) {
        // Only isEnabled is toggled here. Clickability is never changed for location, unlike the
        // Wi‑Fi and Bluetooth buttons.
        locationToggleView.isEnabled = !enabled

        locationToggleView.setText(if (enabled) {
            R.string.setup_permission_gpsEnabledButton_android
        } else {
            R.string.setup_permission_gpsButton_android
        })

        locationCheckView.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleLocationAccessButton(enabled: Boolean) {
        // The argument is whether the permission is granted. A granted permission disables the
        // button and shows the check mark.
        locationAccessToggleView.isEnabled = !enabled

        locationAccessToggleView.setText(if (enabled) {
            R.string.setup_pernission_locationEnabledButton_android
        } else {
            R.string.setup_permission_locationButton_android
        })

        locationGrantedCheckView.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }
}
