/*
 * Tracks whether Wi-Fi, Bluetooth and location are available on Android. It publishes each change
 * through its own subject and keeps the latest value readable as a property. System broadcasts,
 * delivered on the main thread, drive the enabled/disabled states. A Wi-Fi network callback
 * maintains the connected Wi-Fi networks, their SSIDs and the network the process is bound to,
 * reposting its work to the main thread so that shared state is changed on one thread.
 * initialize() must be called before any change is reported; until then only the values read at
 * construction are available.
 */
package io.zalvaro.blaze.utils.network

import android.annotation.TargetApi
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.zalvaro.myfavoritethings.permission.PermissionManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * All docs in [ConnectivityManager]
 *
 * Notice that on Android 12+ `ConnectivityManagerImp` reads the WiFi SSID from the network capabilities,
 * which lets you repetitively call [refreshWifiSsids] to refresh the SSIDs of the connected WiFi networks.
 */
class ConnectivityManagerImp(
    private val application: BlazeApplication,
    private val activityMonitor: ActivityMonitor,
    private val permissionManager: PermissionManager
) : ConnectivityManager {

    companion object {
        /**
         * ConnectivityBroadcastReceiver handles each of these actions, and initialize() registers
         * one filter per action. The first string is WifiManager.NETWORK_STATE_CHANGED_ACTION,
         * which the receiver leaves to the network callback.
         */
        private val broadcastsToMonitor = listOf(
            "android.net.wifi.STATE_CHANGE",
            "android.net.wifi.WIFI_STATE_CHANGED",
            "android.bluetooth.adapter.action.STATE_CHANGED",
            "android.location.PROVIDERS_CHANGED"
        )
        /**
         * Upper bound for each per-network SSID fetch in refreshWifiSsids(). A fetch still pending
         * after 1000 ms fails with a timeout, and its network keeps whatever SSID was stored
         * before.
         */
        private const val ssidTimeoutMs = 1000L

    }

    /**
     * Holds the foreground-transition subscription created in initialize().
     */
    private var foregroundWatcher: Disposable? = null

    private val androidConnectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as
            android.net.ConnectivityManager

    private val androidWifiManager = application.getSystemService(Context.WIFI_SERVICE) as
            WifiManager

    private val androidBluetoothManager = application.getSystemService(Context.BLUETOOTH_SERVICE) as
            BluetoothManager

    private val androidLocationManager = application.getSystemService(Context.LOCATION_SERVICE) as
            LocationManager

    /**
     * Serves both as the receiver's delivery handler and as the target the network callbacks
     * repost to. This keeps changes to wifiNetworks and wifiNetworkSsids on the main thread.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Connected Wi-Fi networks in the order they became available; the last one is treated as
     * current. Example: A then B become available, so the current network is B; if B is lost,
     * current falls back to A.
     */
    private val wifiNetworks = mutableListOf<Network>()
    /**
     * SSID per network. An entry is missing while the SSID is unknown, which makes WifiStatus.ssid
     * null for that network.
     */
    private val wifiNetworkSsids = mutableMapOf<Network, String>()

    private fun getCurrentNetwork(): Network? = wifiNetworks.lastOrNull()

    /**
     * PublishSubject does not replay, so a new subscriber sees only later changes and should read
     * wifiStatus for the present value.
     */
    override val observeWifiState: PublishSubject<WifiStatus> = PublishSubject.create()
    /**
     * Evaluated during construction, so wifiNetworks, wifiNetworkSsids and androidWifiManager must
     * stay declared above it. At that point no network has been reported yet, so connected is
     * false.
     */
    override var wifiStatus = buildWifiState()
        private set

    /**
     * connected depends only on whether wifiNetworks is non-empty. enabled is read from the system
     * on every call.
     */
    private fun buildWifiState(): WifiStatus {
        val currentNetwork = getCurrentNetwork()
        return if (currentNetwork == null) {
            WifiStatus(enabled = androidWifiManager.isWifiEnabled, connected = false, ssid = null)
        } else {
            WifiStatus(
                enabled = androidWifiManager.isWifiEnabled,
                connected = true,
                ssid = wifiNetworkSsids[currentNetwork]
            )
        }
    }

    /**
     * Emits only when the rebuilt state differs by equality from the stored one, so repeated
     * triggers with no real change produce no event.
     */
    private fun refreshWifiState() {
        val newState = buildWifiState()
        if (newState == wifiStatus) return
        wifiStatus = newState
        Timber.i("Wifi state changed to $wifiStatus")
        observeWifiState.onNext(wifiStatus)
    }

    /**
     * Starts one SSID fetch per known network, all on the main thread. mergeDelayError lets every
     * fetch finish even if some fail, and onErrorComplete turns the combined failure into
     * completion. As a result, refreshWifiState() runs once after all fetches settle. With no
     * networks, the merge completes at once and only the state refresh happens.
     */
    override fun refreshWifiSsids() {
        wifiNetworks.map { network ->
            fetchNetworkSsid(network)
                .timeout(ssidTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.i("Fetching SSID of $network")
                }
                .doOnSuccess { (network, ssid) ->
                    Timber.i("Fetched SSID of $network : $ssid")
                    // The key is the network emitted by the fetch, which is the one the fetch was
                    // started for.
                    wifiNetworkSsids[network] = ssid
                }
                .doOnError { error ->
                    Timber.e("Failed to fetch SSID of $network : ${error.message}")
                }
                .ignoreElement()
        }.let { completables ->
            Completable.mergeDelayError(completables)
        }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshWifiState()
            }
    }

    /**
     * Produces the SSID of one network as a Single. Below Android 12 it reads the Wi-Fi manager's
     * current connection info, which is not tied to targetNetwork, and fails immediately when no
     * SSID can be extracted. From Android 12 it registers a temporary Wi-Fi callback with location
     * info included and answers from the first capabilities update for targetNetwork.
     */
    @Suppress("DEPRECATION")
    private fun fetchNetworkSsid(targetNetwork: Network) = Single.create<Pair<Network, String>> { subscriber ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val ssid = androidWifiManager.connectionInfo.extractFormattedSsid
                ?: run {
                    subscriber.onError(IllegalStateException("Failed to fetch SSID for network $targetNetwork"))
                    return@create
                }

            subscriber.onSuccess(targetNetwork to ssid)
        } else {
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

            val networkCallback = object : android.net.ConnectivityManager.NetworkCallback(
                android.net.ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
            ) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // The temporary callback receives updates for every Wi-Fi network; other
                    // networks are skipped so only the target resolves the Single.
                    if (network != targetNetwork) return

                    val ssid = (networkCapabilities.transportInfo as? WifiInfo).extractFormattedSsid
                        ?: run {
                            subscriber.onError(Exception("Failed to fetch SSID for network $targetNetwork"))
                            return@onCapabilitiesChanged
                        }

                    subscriber.onSuccess(targetNetwork to ssid)
                }
            }

            // Unregistration is tied to the emitter, so the callback is removed when the Single
            // succeeds, fails, or is disposed by the 1000 ms timeout. This keeps callbacks from
            // piling up across repeated refreshes.
            subscriber.setDisposable(Disposables.fromRunnable {
                androidConnectivityManager.unregisterNetworkCallback(networkCallback)
            })

            androidConnectivityManager
                .registerNetworkCallback(request, networkCallback)
        }
    }

    override fun activateWifi() {
        androidWifiManager.isWifiEnabled = true
    }

    /**
     * A device without a Bluetooth adapter reports enabled = false. bleAvailable comes from the
     * package manager's feature list, whether or not Bluetooth is switched on.
     */
    private fun buildBluetoothState(): BluetoothStatus {
        return BluetoothStatus(
            enabled = androidBluetoothManager.adapter?.isEnabled ?: false,
            bleAvailable = application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        )
    }

    override val observeBluetoothState: PublishSubject<BluetoothStatus> = PublishSubject.create()
    override var bluetoothStatus = buildBluetoothState()
        private set

    private fun refreshBluetoothState() {
        val newState = buildBluetoothState()
        if (newState == bluetoothStatus) return
        bluetoothStatus = newState
        Timber.i("Bluetooth state changed to $bluetoothStatus")
        observeBluetoothState.onNext(bluetoothStatus)
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on; only both off
     * gives false.
     */
    private fun buildLocationState(): Boolean {
        val manager = androidLocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override val observeLocationState: PublishSubject<Boolean> = PublishSubject.create()
    override var locationEnabled: Boolean = buildLocationState()
        private set

    private fun refreshLocationState() {
        val newState = buildLocationState()
        if (newState == locationEnabled) return
        locationEnabled = newState
        Timber.i("Location state changed to $locationEnabled")
        observeLocationState.onNext(locationEnabled)
    }

    /**
     * Asks Play services whether the location settings satisfy a low-power request, and does
     * nothing on success. RESOLUTION_REQUIRED shows the system resolution dialog on the given
     * activity, falling back to the location settings screen if the cast or launch throws.
     * SETTINGS_CHANGE_UNAVAILABLE opens that screen directly, and other status codes are ignored.
     * Any resulting change reaches refreshLocationState() through the providers broadcast.
     */
    override fun activateLocation(activity: Activity) {
        val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_LOW_POWER)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(application)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener { task1 ->
            try {
                // getResult rethrows a failed check as ApiException so that its status code can
                // select the handling below.
                task1.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            (exception as ResolvableApiException).startResolutionForResult(
                                activity, 33
                            )
                        } catch (e: Exception) {
                            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }

                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }
        }
    }

    private val connectivityBroadcastReceiver = ConnectivityBroadcastReceiver()

    // FLAG_INCLUDE_LOCATION_INFO is needed to retrieve the SSID on Android 12+ (but not required below)
    private val wifiNetworkListener = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) NetworkListener()
    else NetworkListener(includeLocationInfo = true)

    /**
     * Registers one receiver per action on the main-thread handler, then the Wi-Fi network
     * callback, then the foreground watcher. Registering the callback makes the system report
     * already-connected Wi-Fi networks through onAvailable, which fills wifiNetworks.
     */
    override fun initialize() {
        broadcastsToMonitor.forEach { broadcast ->
            application
                .registerReceiver(connectivityBroadcastReceiver, IntentFilter(broadcast), null, mainThreadHandler)
        }

        // Observe WiFi changes
        val wifiNetworkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()

        androidConnectivityManager.registerNetworkCallback(wifiNetworkRequest, wifiNetworkListener)

        // Only Started and Stopped events count; the foreground flag is read once 500 ms pass
        // without another such event. distinctUntilChanged keeps only transitions, and skip(1)
        // drops the first reading so startup does not count as entering the foreground. Example:
        // true at start is skipped; a later false then true emits true, which calls
        // resetNetworkDiscovery().
        activityMonitor.observeLifecycleEvents
            .filter { (_, type) ->
                when (type) {
                    ActivityMonitor.LifecycleEvent.Started, ActivityMonitor.LifecycleEvent.Stopped -> true
                    else -> false
                }
            }
            // Let the foreground state settle before reading it
            .debounce(500, TimeUnit.MILLISECONDS)
            .map { activityMonitor.isInForeground() }
            .distinctUntilChanged()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { appJustEnteredForeground ->
                when (appJustEnteredForeground) {
                    true -> {
                        application.resetNetworkDiscovery()
                    }
                    // Going to the background triggers nothing.
                    false -> {

                    }
                }
            }.let { foregroundWatcher = it }
    }

    /**
     * Receives the monitored actions on the main thread and routes each to the matching refresh.
     */
    private inner class ConnectivityBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            intent?.action?.let { action ->
                Timber.i("Received action: $action")
                // Sticky broadcasts arrive at registration carrying the last known state. That
                // state was already read when the properties were built, so only later broadcasts
                // trigger refreshes.
                if (isInitialStickyBroadcast) {
                    Timber.i("Ignoring initial sticky broadcast for ${intent.action}")
                    return
                }
                when (action) {
                    WifiManager.WIFI_STATE_CHANGED_ACTION -> refreshWifiState()
                    WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                        // Connection changes are tracked by the network callback
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> refreshBluetoothState()
                    LocationManager.PROVIDERS_CHANGED_ACTION -> refreshLocationState()
                }
            }
        }
    }

    /**
     * Every callback reposts its work to the front of the main-thread queue. This runs list and
     * map updates on the receiver's thread, ahead of other pending main-thread messages.
     */
    private inner class NetworkListener : android.net.ConnectivityManager.NetworkCallback {

        /**
         * Used from Android 12, where the flag exists, so that capabilities carry the SSID.
         */
        constructor(includeLocationInfo: Boolean) : super(
            if (includeLocationInfo) android.net.ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO else 0
        )

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        constructor() : super()

        /**
         * Appends the network, which makes it current, and binds the process to it before
         * refreshing state. Below Android 12 the SSID is read from connection info here; from
         * Android 12 it arrives through onCapabilitiesChanged.
         */
        override fun onAvailable(network: Network) {
            mainThreadHandler.postAtFrontOfQueue {
                Timber.i("Network available: $network")
                wifiNetworks.add(network)

                setNetworkRoute(network)
                application.resetNetworkDiscovery()

                // Refresh the SSID
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    androidWifiManager.connectionInfo.extractFormattedSsid?.let {
                        wifiNetworkSsids[network] = it
                    }
                }

                refreshWifiState()
            }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            mainThreadHandler.postAtFrontOfQueue {
                Timber.i("Link properties changed: $network - $linkProperties")
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            mainThreadHandler.postAtFrontOfQueue {
                Timber.i("Capabilities changed: $network - $networkCapabilities")
                // Below Android 12 nothing happens here. From Android 12 the state refreshes only
                // when an SSID could be extracted, so a capabilities update without one leaves the
                // stored SSID in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (networkCapabilities.transportInfo as? WifiInfo).extractFormattedSsid?.let {
                        wifiNetworkSsids[network] = it
                        refreshWifiState()
                    }
                }
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            mainThreadHandler.postAtFrontOfQueue {
                Timber.i("Losing network : $network")
            }
        }

        override fun onLost(network: Network) {
            mainThreadHandler.postAtFrontOfQueue {
                Timber.i("Network lost: $network")
                // Removing both entries keeps the map from holding SSIDs of networks that are
                // gone.
                wifiNetworks.remove(network)
                wifiNetworkSsids.remove(network)
                // Rebinds to the remaining current network, or clears the process binding when none is left.
                val currentNetwork = getCurrentNetwork()
                if (currentNetwork != null) setNetworkRoute(currentNetwork) else removeNetworkRoute()
                refreshWifiState()
            }
        }
    }

    /**
     * Binds the whole process to the network, so its sockets use it instead of the system default.
     * Android 5 uses the static call; Android 6 and later use the instance method.
     */
    private fun setNetworkRoute(network: Network) {
        Timber.i("Setting network route to $network")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // android 5
            forceRouteL(network)
        } else {
            forceRouteM(network)
        }
    }

    /**
     * Binding to null clears the process binding, so traffic follows the system default again.
     */
    private fun removeNetworkRoute() {
        Timber.i("Removing network route")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// android 5
            unforceRouteL()
        } else {
            unforceRouteM()
        }
    }

    @TargetApi(23) // Build.VERSION_CODES.M = 23 (for Android Lint)
    private fun forceRouteM(network: Network) {
        val result = androidConnectivityManager.bindProcessToNetwork(network)
        Timber.i("Route forced: $result")
    }

    @TargetApi(23) // Build.VERSION_CODES.M = 23 (for Android Lint)
    @Suppress("DEPRECATION")
    private fun forceRouteL(network: Network) {
        val result = android.net.ConnectivityManager.setProcessDefaultNetwork(network)
        Timber.i("Route forced: $result")
    }

    @TargetApi(23) // Build.VERSION_CODES.M = 23 (for Android Lint)
    private fun unforceRouteM() {
        val result = androidConnectivityManager.bindProcessToNetwork(null)
        Timber.i("Route unforced: $result")
    }

    @TargetApi(23) // Build.VERSION_CODES.M = 23 (for Android Lint)
    @Suppress("DEPRECATION")
    private fun unforceRouteL() {
        val result = android.net.ConnectivityManager.setProcessDefaultNetwork(null)
        Timber.i("Route unforced: $result")
    }

    /**
     * Appends a readable snapshot: the three states, the current network, then each known network
     * with its stored SSID, which prints as null when none is known yet. Returns the same builder
     * for chaining.
     */
    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        stringBuilder.run {
            append("\uD83D\uDFE2 Dumping state of ${this@ConnectivityManagerImp::class.java.simpleName}")
            appendLine()
            append("\tState")
            appendLine()
            append("\t\twifiStatus = $wifiStatus")
            appendLine()
            append("\t\tbluetoothStatus = $bluetoothStatus")
            appendLine()
            append("\t\tlocationEnabled = $locationEnabled")
            appendLine()
            append("\t\tCurrent network = ${getCurrentNetwork()}")
            appendLine()
            append("\tAvailable WiFi networks")
            appendLine()
            wifiNetworks.forEach {
                val ssid = wifiNetworkSsids[it]
                append("\t\t$it [SSID=${ssid}]")
                appendLine()
            }
        }
        stringBuilder.appendLine()
        return stringBuilder
    }
}
