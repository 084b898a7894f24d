/*
 * Setup screen with one row each for Wi-Fi, Bluetooth, location services and fine-location
 * permission, plus a Bluetooth-permission row on API 31+. Click handlers only send the user to
 * system settings, dialogs or permission prompts. setup() then re-reads the live state from
 * connectivityManager and permissionManager and repaints every row through the toggle* methods.
 * setup() runs when the view is created, on every resume (returning from settings or a dialog) and
 * on debounced connectivity changes. The Wi-Fi auto-connect path shares isWifiConnecting and
 * wifiConnectivityTimer with toggleWifiButton so a repaint during an attempt does not reset the
 * button.
 */
package io.zalvaro.blaze.setup.dos

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupPermissionsBinding
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class PermissionFragment : Hilt_PermissionFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: FragmentSetupPermissionsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var setupManager: BlazeSetupManager

    /**
     * Running 10 s timeout of an in-app Wi-Fi activation; disposed once Wi-Fi connects or the
     * activity stops.
     */
    private var wifiConnectivityTimer: Disposable? = null
    private var isWifiConnecting = false
    /**
     * Kept so onResume can drop the previous subscription: a permission dialog pauses and resumes
     * the fragment without stopping it, which would otherwise stack subscriptions.
     */
    private var stateSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        // Enter gets a clone so enter and exit do not share one Transition object.
        TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fade).apply {
            enterTransition = clone()
            exitTransition = this
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupPermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionToggleWifi.setOnClickListener { onClickToggleWifi() }
        binding.actionToggleLocation.setOnClickListener { onClickToggleLocation() }
        binding.actionGrantLocation.setOnClickListener { onClickGrantLocationAccess() }
        binding.actionToggleBt.setOnClickListener { onClickToggleBluetooth() }
        binding.actionGrantBt.setOnClickListener { onClickGrantBluetoothAccess() }

        val state = setupManager.state
        // Only the MissingPermissions state carries a serial; any other state counts as not
        // interrupted.
        val isInterruptedSetup = if(state is BlazeSetupManager.State.MissingPermissions) {
            state.interruptedSetupSerial != null
        } else false
        val bleAvailable = connectivityManager.bluetoothStatus.bleAvailable

        // Order matters: an interrupted setup hides both Bluetooth rows even with BLE present; no
        // BLE hides them and swaps the subtitle; below API 31 only the permission row goes, since
        // runtime Bluetooth permissions start there.
        if(isInterruptedSetup) {
            binding.actionToggleBt.isEnabled = false
            binding.btLayout.isVisible = false
            binding.grantBtLayout.isVisible = false
        } else if(!bleAvailable) {
            binding.actionToggleBt.isEnabled = false
            binding.btLayout.isVisible = false
            binding.grantBtLayout.isVisible = false
            binding.subtitle.setText(R.string.setup_permission_noBle_description_android)
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.grantBtLayout.isVisible = false
        }

        setup()
    }

    override fun onResume() {
        super.onResume()

        // Repaints with whatever the user changed in a settings panel or permission dialog while
        // the fragment was paused.
        setup()
        stateSubscription?.dispose()
        stateSubscription = Observable.merge(
            connectivityManager.observeWifiState,
            connectivityManager.observeBluetoothState,
            connectivityManager.observeLocationState,
        )
            .debounce(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setup() }
            .also { it.disposeOnStop(this) }
    }

    private fun onClickToggleWifi() {
        // From API 29 the Wi-Fi panel opens whatever the state. Below it, a radio that is on leads
        // to Wi-Fi settings, and one that is off is switched on in-app with a timeout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent(Settings.Panel.ACTION_WIFI)

            startActivity(intent)
        } else if (connectivityManager.wifiStatus.enabled) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)

            startActivity(intent)
        } else {
            // This flag stops toggleWifiButton from re-enabling the button while the connection
            // attempt runs. A connection, the timeout or disposal of the timer clears it.
            isWifiConnecting = true
            binding.actionToggleWifi.isClickable = false
            binding.wifiProgress.isVisible = true
            connectivityManager.activateWifi()
            // If Wi-Fi connects first, the debounced setup() reaches toggleWifiButton, which
            // disposes this timer, and doOnDispose clears the flag. The timer runs off the main
            // thread, so the result is moved back to it.
            wifiConnectivityTimer = Completable
                .timer(
                    WIFI_CONNECTION_TIMEOUT,
                    TimeUnit.MILLISECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { isWifiConnecting = false }
                .subscribe {
                    isWifiConnecting = false
                    // Off-screen timeouts skip the toast; the next onResume repaints the row from
                    // live state anyway.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        DvltLog.i(TAG, "Timeout when trying to auto connect to a wifi network")
                        val wifiStatus = connectivityManager.wifiStatus
                        toggleWifiButton(wifiStatus.enabled, wifiStatus.connected)
                        BlazeToast.show(requireActivity(), R.string.connectivity_wifiFailedToast_android)
                    }
                }
                .also { it.disposeOnStop(requireActivity()) }
        }
    }

    private fun onClickToggleLocation() {
        if (!connectivityManager.locationEnabled) {
            connectivityManager.activateLocation(requireActivity())
        }
    }

    private fun onClickGrantLocationAccess() {
        if (permissionManager.isFineLocationGranted) {
            return
        }

        // The result is not read here: the dialog pauses the fragment, and the following onResume
        // repaints the row.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            permissionManager.requestFineLocation()
        }
    }

    private fun onClickToggleBluetooth() {
        if (connectivityManager.bluetoothStatus.enabled) {
            return
        }

        // On API 31+ the connect permission is requested first, and the enable prompt is shown
        // only if the scan and connect request returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !permissionManager.isBluetoothConnectGranted) {
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                val bluetoothAccessGranted = permissionManager.requestBluetoothScanAndConnect()
                if (bluetoothAccessGranted) {
                    requestBluetoothActivation()
                }
            }
        } else {
            requestBluetoothActivation()
        }
    }

    private fun requestBluetoothActivation() {
        // Spinner and blocked clicks last until the next setup(), whose toggleBluetoothButton
        // hides the spinner and sets clickability from the adapter state.
        binding.actionToggleBt.isClickable = false
        binding.btProgress.isVisible = true
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

        startActivity(intent)
    }

    private fun onClickGrantBluetoothAccess() {
        // Below API 31 there is no runtime Bluetooth permission, and this row is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }

        if (permissionManager.isBluetoothConnectGranted &&
            permissionManager.isBluetoothScanGranted
        ) {
            return
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            permissionManager.requestBluetoothScanAndConnect()
        }
    }

    private fun setup() {
        val wifiStatus = connectivityManager.wifiStatus
        toggleWifiButton(wifiStatus.enabled, wifiStatus.connected)

        val btStatus = connectivityManager.bluetoothStatus
        toggleBluetoothButton(btStatus.enabled)

        val locationEnabled = connectivityManager.locationEnabled
        toggleLocationButton(locationEnabled)

        val locationPermGranted = permissionManager.isFineLocationGranted
        toggleLocationAccessButton(locationPermGranted)

        // Below API 31 the Bluetooth-permission row is left as onViewCreated set it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val bluetoothPermsGranted = permissionManager.run { isBluetoothConnectGranted && isBluetoothScanGranted }
        toggleBluetoothAccessButton(bluetoothPermsGranted)
    }

    /**
     * Three cases. Connected ends any attempt and shows a disabled "enabled" button. A pending
     * attempt keeps the button unclickable and leaves the spinner up. Otherwise the label depends
     * on the radio: on but not connected gives the settings label, and off gives the connect
     * label.
     */
    private fun toggleWifiButton(wifiEnabled: Boolean, wifiConnected: Boolean) {
        if (wifiConnected) {
            wifiConnectivityTimer?.dispose()
            isWifiConnecting = false
            binding.wifiProgress.isVisible = false
            binding.actionToggleWifi.isEnabled = false
            binding.actionToggleWifi.setText(R.string.connectivity_wifiEnabledTitle_android)
        } else if (isWifiConnecting) {
            binding.actionToggleWifi.isClickable = false
        } else {
            binding.actionToggleWifi.run {
                setText(
                    if (wifiEnabled) {
                        R.string.connectivity_settingsButton_android
                    } else {
                        R.string.connectivity_connectWifiButton_android
                    }
                )
            }
            binding.wifiProgress.isVisible = false
            binding.actionToggleWifi.isEnabled = true
            binding.actionToggleWifi.isClickable = true
        }

        // The check mark needs a connection, not just an enabled radio; isInvisible keeps its
        // layout space.
        binding.wifiCheck.isInvisible = !wifiConnected
    }

    private fun toggleBluetoothButton(btEnabled: Boolean) {
        binding.btProgress.isVisible = false
        // Bluetooth on gives a disabled, unclickable button with the "enabled" label and a check;
        // off gives an active button without one.
        binding.actionToggleBt.isEnabled = !btEnabled
        binding.actionToggleBt.isClickable = !btEnabled
        binding.actionToggleBt.setText(
            if (btEnabled) {
                R.string.setup_permission_bluetoothEnabledButton_android
            } else {
                R.string.setup_permission_bluetoothButton_android
            }
        )
        binding.btCheck.isInvisible = !btEnabled
    }

    private fun toggleLocationButton(locationEnabled: Boolean) {
        // Only the location-services switch is checked here, not the permission, which has its own
        // row.
        binding.actionToggleLocation.isEnabled = !locationEnabled
        binding.actionToggleLocation.setText(
            if (locationEnabled) {
                R.string.setup_permission_gpsEnabledButton_android
            } else {
                R.string.setup_permission_gpsButton_android
            }
        )
        binding.locationCheck.isInvisible = !locationEnabled
    }

    private fun toggleLocationAccessButton(locationPermissionGranted: Boolean) {
        // The button is disabled once the permission is granted, so onClickGrantLocationAccess can
        // be reached only while it is still missing.
        binding.actionGrantLocation.isEnabled = !locationPermissionGranted
        binding.actionGrantLocation.setText(
            if (locationPermissionGranted) {
                R.string.setup_pernission_locationEnabledButton_android
            } else {
                R.string.setup_permission_locationButton_android
            }
        )
        binding.grantLocationCheck.isInvisible = !locationPermissionGranted
    }

    private fun toggleBluetoothAccessButton(bluetoothPermissionGranted: Boolean) {
        // Granted means both scan and connect, as combined in setup().
        binding.actionGrantBt.isEnabled = !bluetoothPermissionGranted
        binding.actionGrantBt.setText(
            if (bluetoothPermissionGranted) {
                R.string.setup_permission_grantedBluetoothAccessButton
            } else {
                R.string.setup_permission_grantBluetoothAccessButton
            }
        )
        binding.grantBtCheck.isInvisible = !bluetoothPermissionGranted
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.PermissionFragment")
        /**
         * Time, in milliseconds, that an in-app Wi-Fi activation may take before the row is reset
         * and the failure toast shows.
         */
        private const val WIFI_CONNECTION_TIMEOUT = 10_000L
    }
}
