/*
 * Routes the setup flow between screens according to the setup manager's state, gated by scan
 * requirements. Attach stores the scan options and the view, subscribes to setup-state and
 * connectivity changes, then validates requirements once. validateRequirements either shows the
 * permission screen and finishes setup, or, while the manager is Ready, starts a direct setup or a
 * scan. State emissions reach display only while arePermissionsValid holds, and display maps each
 * one to a screen. Connectivity changes are debounced and trigger validation again; detach clears
 * the view and disposes every subscription.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import android.os.Build
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupScreen
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class IPCSetupPresenterImp(
    private val permissionManager: PermissionManager,
    private val connectivityManager: ConnectivityManager,
    private val ipcSetupManager: IPCSetupManager,
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager)
    : IPCSetupPresenter {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ipcontrol.Presenter.IPCSetupPresenter")
    }

    override fun attach(
        view: IPCSetupScreen,
        productFamilyToSetup : ProductType.Family?,
        allowLegacyProducts : Boolean,
        serial : String?) {
        this.view = view
        this.productFamilyToSetup = productFamilyToSetup
        this.allowLegacyProducts = allowLegacyProducts
        this.serial = serial

        // The subscriptions exist before validateRequirements runs, so a state change caused by a
        // scan it starts can reach display through the state stream.
        observeSetupStateChange()
        observeConnectivityChange()

        validateRequirements()
    }

    override fun detach() {
        this.view = null
        this.watchers.forEach { it.dispose() }
        this.watchers.clear()
    }

    override fun onPermissionsChanged() {
        // Validate permissions again
        validateRequirements()
    }

    override fun onBackPressed() {
        ipcSetupManager.back()
    }

    /**
     * Maps each setup state to a screen call; it does nothing once the view is detached, and Ready
     * leaves the screen as it is.
     */
    private fun display(state: IPCSetupManager.State) {
        val screen = view ?: return
        when (state) {
            is IPCSetupManager.State.Discovering -> {
                screen.displayScan()
            }
            is IPCSetupManager.State.ConfiguringDevice,
            is IPCSetupManager.State.ConfiguringAlexa,
            is IPCSetupManager.State.ProvideNetworkCredentials,
            is IPCSetupManager.State.TryEthernet,
            is IPCSetupManager.State.BleConfigurationFailed,
            is IPCSetupManager.State.ConfigurationFailed,
            is IPCSetupManager.State.ConfiguringChromecast,
            is IPCSetupManager.State.CheckingDeviceUpdate,
            is IPCSetupManager.State.DeviceUpdating,
            is IPCSetupManager.State.DeviceUpdateAvailable,
            is IPCSetupManager.State.DeviceUpdateComplete,
            is IPCSetupManager.State.DeviceUpdateCheckFailed,
            is IPCSetupManager.State.DeviceUpdateFailed,
            is IPCSetupManager.State.DeviceConfigured,
            is IPCSetupManager.State.FinalizingDeviceConfiguration,
            is IPCSetupManager.State.SelectOrientationMode,
            is IPCSetupManager.State.ConfirmAccessorySetup,
            is IPCSetupManager.State.SelectSystemName,
            is IPCSetupManager.State.Tutorials,
            is IPCSetupManager.State.SuggestDuoCreation,
            is IPCSetupManager.State.RegistrationFailed -> {
                screen.displayDeviceSetup()
            }
            is IPCSetupManager.State.NoDeviceFound -> {
                // When no device is found, troubleshooting is shown and the setup session is
                // finished.
                screen.displayTroubleshooting(true)
                ipcSetupManager.finish()
            }
            is IPCSetupManager.State.SelectDeviceToSetup -> {
                screen.displayDeviceSelection()
            }
            is IPCSetupManager.State.Done -> {
                // After a successful run, exactly one configured group opens that group's player
                // controller; zero groups, or several such as two, open the player selector
                // instead.
                if(state.didCompleteSuccessfully) {
                    val groupsToConfigure = topologyManager.configuredGroups.keys
                    if(groupsToConfigure.size == 1) {
                        screen.goToPlayerController(groupsToConfigure.first())
                    } else {
                        screen.goToPlayerSelector()
                    }
                } else {
                    screen.dismiss()
                }
                // The session is finished after navigating, whether setup succeeded or not.
                ipcSetupManager.finish()
            }
            is IPCSetupManager.State.Ready -> {
                // Nothing to do
            }
            // Any other failure (State.Error is open) is shown in the device setup screen, like the
            // failures listed above.
            is IPCSetupManager.State.Error -> {
                screen.displayDeviceSetup()
            }
        }
    }

    private fun validateRequirements() {
        // With no view attached this returns at once, so nothing is shown and no scan starts while
        // detached.
        val screen = view ?: return
        val serialToSetup = serial
        // Wait for all permissions to be valid to trigger the scan
        if(!arePermissionsValid) {
            // Nope, exit
            screen.displayPermission()
            // When requirements fail, setup is finished and the Wi-Fi SSIDs are refreshed; a later
            // permission or connectivity change calls this method again.
            ipcSetupManager.finish()
            connectivityManager.refreshWifiSsids()
            return
        }

        // Setup starts only from Ready, so repeated calls from permission or connectivity changes
        // leave a flow that is under way untouched.
        when(ipcSetupManager.state) {
            is IPCSetupManager.State.Ready -> {
                // Check if we are trying to setup a device directly
                if(!serialToSetup.isNullOrEmpty()) {
                    // Get device
                    val device = deviceManager.devices.values.firstOrNull { it.serial == serialToSetup }
                    device?.let {
                        ipcSetupManager.directSetup(device = device)
                    }
                    return
                }

                // Start a scan! Based on the Family and the legacy flag
                ipcSetupManager.scan( productFamilyToSetup, allowLegacyProducts)
            }
            else -> {
            }
        }
    }

    /**
     * Computed on every read from the current permissions and connectivity, and logged each time.
     */
    private val arePermissionsValid: Boolean get() {
        val state = ipcSetupManager.state
        val locationPermission = permissionManager.isFineLocationGranted
        val locationFeature = connectivityManager.locationEnabled
        val bluetoothState = connectivityManager.bluetoothStatus.enabled
        val bluetoothBLEAvailable = connectivityManager.bluetoothStatus.bleAvailable
        // Below Android 12 (API S), Bluetooth connect and scan have no runtime permission, so both
        // count as granted.
        val bluetoothAccess = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionManager.isBluetoothConnectGranted
        } else {
            // No runtime bluetooth permission
            true
        }

        val bluetoothScan = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionManager.isBluetoothScanGranted
        } else {
            // No runtime bluetooth permission
            true
        }
        val isWifiConnected = connectivityManager.wifiStatus.connected
        // A null SSID counts as invalid even when Wi-Fi reports that it is connected.
        val isValidSSID = connectivityManager.wifiStatus.ssid != null

        // The result needs fine location granted and enabled. It needs Bluetooth enabled with both
        // Bluetooth grants, unless BLE is unavailable, in which case Bluetooth is ignored. It also
        // needs Wi-Fi connected with a non-null SSID, unless the state is
        // ProvideNetworkCredentials. Example: with BLE unavailable, location fine, Wi-Fi off and
        // that state, the result is true.
        DvltLog.i(TAG, "Scan requirements: setup state " +
                "$state - location permission $locationPermission - location enabled $locationFeature - BT enabled $bluetoothState - " +
                "BLE available ${bluetoothBLEAvailable} - " +
                "BT access granted $bluetoothAccess - BT scan granted $bluetoothScan - WiFi connected $isWifiConnected - " +
                "SSID valid ${isValidSSID} (${connectivityManager.wifiStatus.ssid})")

        // Do we need scan or not
        return locationPermission && locationFeature && ((bluetoothState && bluetoothAccess && bluetoothScan) || !bluetoothBLEAvailable)
                && (isWifiConnected && isValidSSID ||  state is IPCSetupManager.State.ProvideNetworkCredentials)
    }

    /**
     * startWith emits the current state on subscribe. The filter checks arePermissionsValid for
     * each emission on the emitting thread, before the hop to the main thread, so states that
     * arrive while requirements fail are dropped, not held.
     */
    private fun observeSetupStateChange() {
        // Observe on the setup state, only if the scan requirements (a lot) are met
        watchers.add(ipcSetupManager.observeState
            .startWith(ipcSetupManager.state)
            .filter {
                arePermissionsValid
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                display(it)
            })
    }

    /**
     * The three deduplicated sources are merged and debounced by 500 ms on the main thread, so
     * Wi-Fi and location toggling within 300 ms of each other trigger one validation, 500 ms after
     * the last change.
     */
    private fun observeConnectivityChange() {
        // Watch connectivity changing
        watchers.add(Observable.merge(
            connectivityManager.observeWifiState.distinctUntilChanged(),
            connectivityManager.observeBluetoothState.distinctUntilChanged(),
            connectivityManager.observeLocationState.distinctUntilChanged()
        )
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                DvltLog.i(TAG,"Connectivity change detected")
            }
            .subscribe {
                // Force check permissions
                validateRequirements()
            }
        )
    }

    /**
     * Emptied on detach; each attach adds two new subscriptions.
     */
    private val watchers = mutableListOf<Disposable>()

    private var productFamilyToSetup : ProductType.Family? = null
    private var allowLegacyProducts : Boolean = false
    /**
     * Scan options set by attach and read again by validateRequirements on every re-check.
     */
    private var serial : String? = null
    private var view : IPCSetupScreen? = null

}
