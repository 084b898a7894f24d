/*
 * Keeps microphone, battery, LED, power-management and display-settings state in step with devices
 * reached through IPC clients, and sends setter commands to those clients. At construction it
 * wires notification watchers for every device the topology already knows, then follows topology
 * events to add watchers or clear state. Each notification is turned into a generic model and
 * stored in a public map keyed by device or system id. A change event carrying only that id is
 * pushed on observe when the stored value differs from the previous one. Every watcher and
 * topology handler subscribed here runs on the Android main thread.
 */
package io.zalvaro.lightmyfire.ipcontrol.hardware

import io.zalvaro.lightmyfire.core.common.args.isNotEmpty
import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.core.hardware.DisplaySettingsChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareEvent
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.LedStatusChanged
import io.zalvaro.lightmyfire.core.hardware.MicrophoneStatusChanged
import io.zalvaro.lightmyfire.core.hardware.PowerManagementChanged
import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.hardware.model.DisplaySettings
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireNodeClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBattery
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCMicrophones
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPowerManagement
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Serves the HardwareManager contract over IPC, using deviceManager for clients and device data
 * and topologyManager for topology discovery.
 */
public class HardwareManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager,
) : HardwareManager {

    /**
     * A PublishSubject, so subscribers only see events emitted after they subscribe. Events carry
     * just an id, and listeners read the new value from the matching map.
     */
    public override val observe: PublishSubject<HardwareEvent> = PublishSubject.create()

    /**
     * Rebuilt on every read from deviceManager.devices, with the set removing duplicates. Two
     * devices sharing one system and one group yield four ids: two device ids, the system id and
     * the group id (if those differ).
     */
    override val managedNodes: Set<UUID>
        get() = buildSet {
            deviceManager.devices.forEach { (_, device) ->
                add(device.id)
                add(device.systemId)
                add(device.groupId)
            }
        }

    /**
     * ledStatus, displaySettings and powerManagements are keyed by system id; microphoneStatus and
     * batteryStatus are keyed by device id.
     */
    public override val ledStatus: MutableMap<UUID, LedStatus> = mutableMapOf()
    public override val displaySettings: MutableMap<UUID, DisplaySettings> = mutableMapOf()
    public override val microphoneStatus: MutableMap<UUID, MicrophoneStatus> = mutableMapOf()
    public override val batteryStatus: MutableMap<UUID, BatteryStatus> = mutableMapOf()
    public override val powerManagements: MutableMap<UUID, PowerManagement> = mutableMapOf()

    /**
     * One CompositeDisposable per device id, holding that device's five notification
     * subscriptions.
     */
    private val deviceWatchers = mutableMapOf<UUID, Disposable>()

    private val topologyWatcher: Disposable

    /**
     * Devices already present are wired synchronously on the constructing thread, and later
     * topology changes arrive through onTopologyEvent on the main thread.
     */
    init {
        Timber.i("Initializing")

        // discover existing topology...
        topologyManager.devices.keys.forEach(::onDeviceAdded)

        // and observe for changes
        topologyWatcher = topologyManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTopologyEvent)
    }

    /**
     * The client lookup sits inside fromCallable, so it is deferred until subscription and any
     * exception it throws surfaces as an error of the returned Completable.
     */
    public override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable = Single
        .fromCallable { deviceManager.requireSystemClient(systemId) }
        .flatMapCompletable { client ->
            client.postLedMode(request = IPCLedMode.SetMode(mode.toIpcModel()))
        }

    /**
     * Only brightness and autoDimming are forwarded from the given settings.
     */
    public override fun setDisplaySettings(systemId: UUID, settings: DisplaySettings): Completable = Single
        .fromCallable { deviceManager.requireSystemClient(systemId) }
        .flatMapCompletable { client ->
            client.postDisplaySettings(
                request = IPCDisplaySettings.SetDisplaySettings(
                    brightness = settings.brightness,
                    autoDimming = settings.autoDimming,
                )
            )
        }

    /**
     * The standby mode and period may be null and are passed through as null; the auto power-off
     * mode is mapped with toIpcModel.
     */
    public override fun setPowerManagement(
        systemId: UUID,
        autoPowerOffMode: PowerManagement.AutoPowerOffMode,
        autoPowerOffPeriod: Int,
        autoStandByMode: PowerManagement.AutoStandByMode?,
        autoStandByPeriod: Int?,
    ): Completable = Single
        .fromCallable { deviceManager.requireSystemClient(systemId) }
        .flatMapCompletable { client ->
            client.postPowerManagement(
                request = IPCPowerManagement.SetPowerManagement(
                    autoPowerOff = autoPowerOffMode.toIpcModel(),
                    autoPowerOffPeriod = autoPowerOffPeriod,
                    autoStandby = autoStandByMode?.toIpcModel(),
                    autoStandbyPeriod = autoStandByPeriod,
                )
            )
        }

    /**
     * Uses the device-level client rather than the system client, so it targets a single device.
     */
    public override fun identifyDevice(deviceId: UUID): Completable = Single
        .fromCallable { deviceManager.requireDeviceClient(deviceId) }
        .flatMapCompletable { client -> client.postIdentify() }

    /**
     * requireNodeClient yields a destructurable pair of client and node uid, and the uid is what
     * postPowerOff receives.
     */
    override fun shutdown(nodeId: UUID): Completable = Single
        .fromCallable { deviceManager.requireNodeClient(nodeId) }
        .flatMapCompletable { (client, nodeUid) -> client.postPowerOff(nodeUid) }

    /**
     * Same lookup as shutdown, forwarding the node uid to postStandBy.
     */
    override fun standBy(nodeId: UUID): Completable = Single
        .fromCallable { deviceManager.requireNodeClient(nodeId) }
        .flatMapCompletable { (client, nodeUid) -> client.postStandBy(nodeUid) }

    /**
     * Only three topology event types are handled and any other is ignored. SystemRemoved only
     * clears system-keyed state, because watchers are owned per device.
     */
    private fun onTopologyEvent(event: TopologyEvent) {
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is SystemRemoved -> onSystemRemoved(event.nodeId)
            else -> {}
        }
    }

    /**
     * Returns without registering anything if either the client or the device is missing. The
     * product type is taken from the serial once and captured for the LED watcher.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val deviceClient = deviceManager.deviceClients[deviceId] ?: return
        val device = deviceManager.devices[deviceId] ?: return
        val productType = ProductType.fromSerial(device.serial)

        // Shared by the three system watchers. replay(1).refCount() gives them one upstream
        // subscription and hands late subscribers the latest id. distinctUntilChanged emits only
        // when the id really changes, and the upstream is dropped once all three are disposed.
        val systemId = deviceClient
            .observeEndpoint(SystemsApi.Notifications.systemInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.systemId }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        // Device microphones
        val microphoneWatcher = deviceClient
            .observeEndpoint(DevicesApi.Notifications.microphones)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onMicrophoneChanged(deviceId, it) }

        // Device battery
        val batteryWatcher = deviceClient
            .observeEndpoint(DevicesApi.Notifications.battery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBatteryChanged(deviceId, it) }

        // System LED
        val ledWatcher = Observable
            .combineLatest(
                systemId,
                deviceClient.observeEndpoint(SystemsApi.Notifications.ledMode),
            ) { id, status -> id to status }
            .debounce(200L, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLedModeChanged(it.first, productType, it.second) }

        // System power management
        val powerManagementWatcher = Observable
            .combineLatest(
                systemId,
                deviceClient.observeEndpoint(SystemsApi.Notifications.powerManagement),
            ) { id, status -> id to status }
            .debounce(200L, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onPowerManagementChanged(it.first, it.second) }

        // System display settings
        val displaySettingsWatcher = Observable
            .combineLatest(
                systemId,
                deviceClient.observeEndpoint(SystemsApi.Notifications.displaySettings),
            ) { id, status -> id to status }
            .debounce(200L, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDisplaySettingsChanged(it.first, it.second) }

        // Disposing this composite ends all five subscriptions, and through refCount also the
        // shared systemId upstream.
        deviceWatchers[deviceId] = CompositeDisposable(
            microphoneWatcher,
            batteryWatcher,
            displaySettingsWatcher,
            ledWatcher,
            powerManagementWatcher
        )
    }

    /**
     * Watchers are disposed before state is cleared, so a late notification cannot store the
     * device's state again. An event is emitted only for a map that actually held an entry.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.disposeAndRemove(deviceId)

        if (microphoneStatus.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared microphone state for $deviceId")
            observe.onNext(MicrophoneStatusChanged(deviceId))
        }

        if (batteryStatus.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared battery state for $deviceId")
            observe.onNext(BatteryStatusChanged(deviceId))
        }
    }

    /**
     * Each system-keyed map is cleared separately, and only maps that held a value emit their
     * change event.
     */
    private fun onSystemRemoved(systemId: UUID) {
        if (ledStatus.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared LED state state for $systemId")
            observe.onNext(LedStatusChanged(systemId))
        }

        if (powerManagements.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared power management for $systemId")
            observe.onNext(PowerManagementChanged(systemId))
        }

        if (displaySettings.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared display settings for $systemId")
            observe.onNext(DisplaySettingsChanged(systemId))
        }
    }

    /**
     * put and remove both return the previous value, used for the comparison. If nothing was
     * stored and the status is unknown, both sides are null and no event is sent; a known value
     * followed by an unknown one removes it and emits.
     */
    private fun onMicrophoneChanged(deviceId: UUID, status: IPCMicrophones) {
        val newStatus = status.status.toGenericModel()
        // an unknown status clears the stored one
        val oldStatus = if (newStatus != null) {
            microphoneStatus.put(deviceId, newStatus)
        } else {
            microphoneStatus.remove(deviceId)
        }
        if (newStatus != oldStatus) {
            Timber.tag(TAG).i("Microphone state for $deviceId changed to $newStatus")
            observe.onNext(MicrophoneStatusChanged(deviceId))
        }
    }

    /**
     * The first notification for a device always emits, since put returns null for a new key.
     */
    private fun onBatteryChanged(deviceId: UUID, status: IPCBattery) {
        val newStatus = status.toGenericModel()
        if (newStatus != batteryStatus.put(deviceId, newStatus)) {
            Timber.tag(TAG).i("Battery state for $deviceId changed to $newStatus")
            observe.onNext(BatteryStatusChanged(deviceId))
        }
    }

    /**
     * The product type captured when the device was added decides whether the Auto mode can be
     * reported.
     */
    private fun onLedModeChanged(systemId: UUID, productType: ProductType, status: IPCLedMode) {
        // The Auto mode is offered only for Twix products.
        val newStatus = status.toGenericModel(supportsAuto = productType is ProductType.Twix)
        if (newStatus != ledStatus.put(systemId, newStatus)) {
            Timber.tag(TAG).i("LED state for $systemId changed to $newStatus")
            observe.onNext(LedStatusChanged(systemId))
        }
    }

    /**
     * Equality of the mapped model decides whether an event fires, so repeated identical
     * notifications stay silent.
     */
    private fun onPowerManagementChanged(systemId: UUID, status: IPCPowerManagement) {
        val newPowerManagement = status.toGenericModel()
        if (newPowerManagement != powerManagements.put(systemId, newPowerManagement)) {
            Timber.tag(TAG).i("Power management for $systemId changed to $newPowerManagement")
            observe.onNext(PowerManagementChanged(systemId))
        }
    }

    /**
     * Same store-and-compare pattern as the other system handlers, keyed by system id.
     */
    private fun onDisplaySettingsChanged(systemId: UUID, status: IPCDisplaySettings) {
        val newDisplaySettings = status.toGenericModel()
        if (newDisplaySettings != displaySettings.put(systemId, newDisplaySettings)) {
            Timber.tag(TAG).i("Display settings for $systemId changed to $newDisplaySettings")
            observe.onNext(DisplaySettingsChanged(systemId))
        }
    }

    companion object {

        /**
         * Tag passed to Timber for every state-change log line in this class.
         */
        private const val TAG = "Io.Dvlt.LightMyFire.Hardware.HardwareManagerIPC"

    }
}
