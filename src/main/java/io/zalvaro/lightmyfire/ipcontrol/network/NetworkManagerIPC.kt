/*
 * Keeps each IPC device's network interfaces, preferred network interface, WiFi credentials and
 * WiFi BSSID status in maps and a state flow, and emits an event on `observe` when a stored value
 * changes. On construction it wires up every device the topology already knows, then follows
 * topology events to add or tear down per-device subscriptions. Each device notification is
 * converted to the generic model and stored, and an event is emitted when the handler's comparison
 * reports a change. BSSID calls ask devices to rescan, wait on the state flow for a new Ready
 * status, and pick a BSSID that all the given devices see without a weak signal. All handlers run
 * on the Android main thread.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.common.args.isNotEmpty
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireNodeClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiCredentials
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class NetworkManagerIPC(
    private val deviceManager: DeviceManager,
    internal val topologyManager: TopologyManager
) : NetworkManager {

    /**
     * Work launched here runs on the main dispatcher, the same thread on which the watchers update
     * the maps below.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main, tag = TAG)

    /**
     * Events carry only the node id, and subscribers read the new value from the matching map.
     */
    override val observe = PublishSubject.create<NetworkEvent>()
    override val networkInterfaces = mutableMapOf<UUID, NetworkInterfaces>()
    /**
     * Keyed by device id for accessory products and by system id for all other products, as chosen
     * in onDeviceAdded.
     */
    override val preferredNetworkInterfaces = mutableMapOf<UUID, PreferredNetworkInterface>()
    override val wiFiCredentials = mutableMapOf<UUID, WiFiCredentials>()
    /**
     * A state flow, so that suspending callers can wait for a change, and updated with
     * getAndUpdate so that the previous value comes from the same atomic step.
     */
    override val wiFiBssidStatuses = MutableStateFlow<Map<UUID, WiFiBssidStatus>>(emptyMap())

    /**
     * One composite per device holding its four subscriptions. It is created in onDeviceAdded and
     * disposed in onDeviceRemoved.
     */
    private val clientWatchers = mutableMapOf<UUID, Disposable>()
    private val deviceWatcher: Disposable

    init {
        // Devices already known to the topology are wired up before subscribing to later events.
        // onDeviceAdded skips any id for which deviceManager has no client or device.
        topologyManager.devices.keys.forEach(::onDeviceAdded)

        deviceWatcher = topologyManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is DeviceAdded -> onDeviceAdded(event.nodeId)
                    is DeviceRemoved -> onDeviceRemoved(event.nodeId)
                    is SystemRemoved -> onSystemRemoved(event.nodeId)
                    else -> {}
                }
            }
    }

    /**
     * Built fresh on each read. The set removes duplicates, so two devices sharing one system and
     * one group give four ids.
     */
    override val managedNodes: Set<UUID> get() = buildSet {
        deviceManager.devices.values.forEach { device ->
            add(device.id)
            add(device.systemId)
            add(device.groupId)
        }
    }

    override fun setPreferredNetworkInterface(nodeId: UUID, preferredNetworkInterface: PreferredNetworkInterface) =
        Single.fromCallable {
            // Resolved inside fromCallable, so whatever requireNodeClient throws becomes an error
            // of the returned stream, and only when that stream is subscribed.
            deviceManager.requireNodeClient(nodeId)
        }.flatMapCompletable { (client, serial) ->
            val preferredInterface = IPCNetworkPreferredInterface.SetPreferredInterface(
                preferredNetworkInterface.toIpcModel()
            )
            // The local map is not updated here. It only changes when the preferred-interface
            // notification arrives.
            client.postNetworkPreferredInterface(serial, request = preferredInterface)
        }

    override suspend fun refreshWifiBssidStatus(deviceId: UUID): WiFiBssidStatus {
        try {
            Timber.tag(TAG).i("Refreshing WiFi BSSID status for $deviceId")
            // A rescan is requested only for a Ready or unknown status. A device that is already
            // Refreshing is simply waited on. For Connecting or Disabled, the current status is
            // returned without waiting.
            when (val status = wiFiBssidStatuses.value[deviceId]) {
                is WiFiBssidStatus.Ready, null -> {
                    val refreshed = coroutineScope.launch {
                        deviceManager.requireDeviceClient(deviceId)
                            .postWifiBssidRefresh()
                            .await()
                    }

                    // join suspends until the post launched on the worker scope has finished, and
                    // only then does the wait below begin.
                    refreshed.join()
                }
                is WiFiBssidStatus.Refreshing -> {
                    Timber.tag(TAG).i("Device $deviceId is already refreshing, waiting for result")
                }
                is WiFiBssidStatus.Connecting,
                is WiFiBssidStatus.Disabled -> {
                    Timber.tag(TAG).i("Nothing to refresh, device $deviceId state is $status")
                    return status
                }
            }

            // The value current when collection starts is dropped, so a stale Ready does not
            // count. For example, Ready(old), Refreshing, Ready(new) returns Ready(new): the
            // intermediate and null values are skipped by mapNotNull. After 30 seconds withTimeout
            // throws, and that exception is logged and rethrown.
            return withTimeout(30.seconds) {
                wiFiBssidStatuses
                    .map { statuses -> statuses[deviceId] }
                    .distinctUntilChanged()
                    .drop(1)
                    .mapNotNull { it as? WiFiBssidStatus.Ready }
                    .first()
                    .also { Timber.tag(TAG).i("Refreshed WiFi BSSID status of $deviceId to $it") }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to refresh WiFi BSSID status for device $deviceId")
            throw e
        }
    }

    override suspend fun computeOptimalWiFiBssid(systemId: UUID, refresh: Boolean): WiFiBssidStatus.OptimalConfig? {
        Timber.tag(TAG).i("Computing optimal WiFi BSSID for $systemId (refresh=$refresh)")
        // The topology map is read on the main thread. An unknown system id throws
        // IllegalArgumentException.
        val system = withContext(Dispatchers.Main) { topologyManager.systems[systemId] }
            ?: throw IllegalArgumentException("Could not find system $systemId")
        return computeOptimalWiFiBssid(system.devices.keys, refresh)
    }

    /**
     * Gathers all device statuses concurrently, one async per device, and returns null when no
     * BSSID qualifies.
     */
    internal suspend fun computeOptimalWiFiBssid(deviceIds: Collection<UUID>, refresh: Boolean): WiFiBssidStatus.OptimalConfig? {
        try {
            Timber.tag(TAG).i("Computing optimal WiFi BSSID for $deviceIds (refresh=$refresh)")
            val bssidStatuses = deviceIds.map { deviceId ->
                coroutineScope.async(Dispatchers.Main) {
                    val status = wiFiBssidStatuses.value[deviceId]
                    // Devices already refreshing are waited on even when refresh is false, so that
                    // their new scan is used. A device that has never reported has a null status
                    // and adds no BSSIDs.
                    if (refresh || status is WiFiBssidStatus.Refreshing) {
                        deviceId to refreshWifiBssidStatus(deviceId)
                    } else {
                        deviceId to status
                    }
                }
            }
                .awaitAll()
                .toMap()

            // Only Ready statuses contribute BSSIDs. Each device adds one entry per BSSID it
            // reports.
            val availableBssids = bssidStatuses.values
                .flatMap { (it as? WiFiBssidStatus.Ready)?.availableBssids.orEmpty() }

            // A BSSID qualifies only if the number of entries for it equals the number of devices
            // and none of them is weak. Example: three devices see A at -50, -60 and -70, which
            // averages to -180 / 3 = -60, while B is seen by only two, so B is dropped. Band and
            // frequency come from the first report. The result is the greatest by BssidInfo's own
            // ordering. With no devices, nothing qualifies.
            val optimalConfig = availableBssids
                .groupBy { it.bssid }
                .filterValues { bssidList -> bssidList.size == deviceIds.size && bssidList.none(WiFiBssidStatus.BssidInfo::isSignalWeak) }
                .map { (bssid, bssidList) -> 
                    // Average the signal strength of all devices
                    WiFiBssidStatus.BssidInfo(
                        bssid,
                        bssidList.first().band,
                        bssidList.first().frequency,
                        bssidList.sumOf { bssid -> bssid.signal }.div(bssidList.size)
                    )
                }
                .maxOrNull()

            return optimalConfig?.let { config ->
                Timber.tag(TAG).i("Best WiFi BSSID available for $deviceIds is $config")

                // Devices already connected to the chosen BSSID need no move. Every other device
                // goes into the second set, including devices that are not Ready.
                val alreadyOn = bssidStatuses
                    .filterValues { it is WiFiBssidStatus.Ready && it.currentBssid == config.bssid }

                WiFiBssidStatus.OptimalConfig(config, alreadyOn.keys, bssidStatuses.keys - alreadyOn.keys)
            }.also {
                if (it == null)
                    Timber.tag(TAG).w("No optimal BSSID is available for $deviceIds")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to compute optimal BSSID for $deviceIds")
            throw e
        }
    }

    override suspend fun optimizeWiFiBssid(systemId: UUID, withRefresh: Boolean) {
        // Runs the optimizeWiFiBssid overload that takes this manager inside the worker scope,
        // suspending until it completes or rethrowing its failure.
        coroutineScope.async { optimizeWiFiBssid(systemId, withRefresh, this@NetworkManagerIPC) }.await()
    }

    // Moves the device to the optimal BSSID; its status then goes through connecting back to ready.
    internal suspend fun applyOptimalBssid(deviceId: UUID, config: WiFiBssidStatus.OptimalConfig) {
        // Suspends only until the post completes. The device's later status changes arrive through
        // the BSSID watcher.
        deviceManager.requireDeviceClient(deviceId)
            .postWiFiBssid(request = IPCWiFiBssid.SetBssid(config.bssid.bssid))
            .await()
    }

    /**
     * Subscribes four streams for the device and stores them together. It returns without
     * subscribing when deviceManager lacks either the client or the device.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val nodeClient = deviceManager.deviceClients[deviceId] ?: return
        val device = deviceManager.devices[deviceId] ?: return

        // replay(1).refCount() shares one upstream subscription and gives a late subscriber the
        // last system id. The upstream is dropped once no subscriber remains.
        val deviceSystemId = nodeClient.observeEndpoint(SystemsApi.Notifications.systemInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .map { systemInfo -> systemInfo.systemId }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        val networkWatcher = nodeClient.observeEndpoint(DevicesApi.Notifications.network)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { watch -> onNetworkStateChanged(deviceId, watch) }

        // Accessories report their preferred interface per device and are stored under the device
        // id. All other products use the system endpoint, stored under the system id.
        val preferredNetworkInterfaceWatcher = if (ProductType.fromSerial(device.serial) is ProductType.Accessory) {
            nodeClient.observeEndpoint(DevicesApi.Notifications.networkPreferredInterface)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { watch -> onPreferredNetworkInterfaceChanged(deviceId, watch) }
        } else {
            // combineLatest waits for both streams and then pairs their latest values. debounce
            // collapses bursts within 200 ms into one pair, and runs on RxJava's computation
            // scheduler, hence the observeOn afterwards. Pairs whose system id fails isNotEmpty
            // are dropped. In the subscriber, deviceId is the system id.
            Observable.combineLatest(
                deviceSystemId,
                nodeClient.observeEndpoint(SystemsApi.Notifications.networkPreferredInterface),
                { systemId, preferredInterface -> systemId to preferredInterface }
            )
                .debounce(200L, TimeUnit.MILLISECONDS)
                .filter { (first, _) -> first.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (deviceId, watch) -> onPreferredNetworkInterfaceChanged(deviceId, watch) }
        }

        // Credentials are fetched once, not observed. They are paired with the firmware family
        // because the conversion needs both, and errors are logged.
        val wifiCredentialWatcher = nodeClient.getWifiCredentials()
            .flatMap { credentials ->
                nodeClient.getDeviceInfo().map { state -> credentials to state.firmwareFamily }
            }
            .cache()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (credentials, firmwareFamily) ->
                onWifiCredentialsChanged(deviceId, credentials, firmwareFamily)
            }, { e ->
                Timber.tag(TAG).e(e, "Failed to fetch WiFi credentials of $deviceId")
            })

        // These notifications feed the state flow that refreshWifiBssidStatus waits on.
        val wifiBssidWatcher = nodeClient.observeEndpoint(DevicesApi.Notifications.wiFiBssid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { watch -> onWiFiBssidStatusChanged(deviceId, watch) }

        // Kept so that onDeviceRemoved can dispose all four subscriptions in one call.
        clientWatchers[deviceId] = CompositeDisposable(
            networkWatcher,
            preferredNetworkInterfaceWatcher,
            wifiCredentialWatcher,
            wifiBssidWatcher
        )
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        // Disposing first stops late notifications from re-adding the entries cleared below. An
        // event is emitted only for entries that existed.
        clientWatchers.remove(deviceId)?.dispose()

        if (networkInterfaces.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared network interfaces of $deviceId")
            observe.onNext(NetworkEvent.NetworkInterfacesChanged(deviceId))
        }

        if (wiFiCredentials.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared WiFi credentials of $deviceId")
            observe.onNext(NetworkEvent.WiFiCredentialsChanged(deviceId))
        }

        // getAndUpdate returns the map as it was before removal, so containsKey shows whether an
        // entry was cleared.
        wiFiBssidStatuses.getAndUpdate { it - deviceId }.let { statuses ->
            if (statuses.containsKey(deviceId)) {
                Timber.tag(TAG).i("Cleared WiFi BSSID status of $deviceId")
                observe.onNext(NetworkEvent.WiFiBssidStatusChanged(deviceId))
            }
        }
    }

    private fun onSystemRemoved(systemId: UUID) {
        // Only the preferred interface is stored per system.
        if (preferredNetworkInterfaces.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared preferred network interface of $systemId")
            observe.onNext(NetworkEvent.PreferredNetworkInterfaceChanged(systemId))
        }
    }

    private fun onNetworkStateChanged(deviceId: UUID, ipcState: IPCNetworkInterfaceList) {
        val state = ipcState.toGenericModel()
        // put returns the previous value, which is compared with equals. The first report has no
        // previous value, so it always emits.
        if (state != networkInterfaces.put(deviceId, state)) {
            Timber.tag(TAG).i("Network interfaces of $deviceId changed to $state")
            observe.onNext(NetworkEvent.NetworkInterfacesChanged(deviceId))
        }
    }

    private fun onPreferredNetworkInterfaceChanged(nodeId: UUID, status: IPCNetworkPreferredInterface) {
        val pni = status.toGenericModel()
        // Compared by reference, so an event is emitted whenever the converted object is a
        // different instance from the stored one, even when the two are equal.
        if (preferredNetworkInterfaces.put(nodeId, pni) !== pni) {
            Timber.tag(TAG).i("Preferred network interface of $nodeId changed to $pni")
            observe.onNext(NetworkEvent.PreferredNetworkInterfaceChanged(nodeId))
        }
    }

    private fun onWifiCredentialsChanged(
        deviceId: UUID,
        ipcState: IPCWiFiCredentials,
        ipcFirmwareFamily: IPCDevice.FirmwareFamily
    ) {
        // The conversion needs the firmware family fetched together with the credentials.
        val credentials = ipcState.toGenericModel(ipcFirmwareFamily)
        if (credentials != wiFiCredentials.put(deviceId, credentials)) {
            Timber.tag(TAG).i("WiFi credentials of $deviceId changed to $credentials")
            observe.onNext(NetworkEvent.WiFiCredentialsChanged(deviceId))
        }
    }

    private fun onWiFiBssidStatusChanged(deviceId: UUID, ipcState: IPCWiFiBssid) {
        val status = ipcState.toGenericModel()
        // The previous map's entry is the old status. It is null on the first report, which
        // therefore always emits.
        val previousStatus = wiFiBssidStatuses.getAndUpdate { it + (deviceId to status) }[deviceId]
        if (status != previousStatus) {
            Timber.tag(TAG).i("WiFi BSSID status of $deviceId changed to $status")
            observe.onNext(NetworkEvent.WiFiBssidStatusChanged(deviceId))
        }
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.Network.NetworkManagerIPC"
    }
}
