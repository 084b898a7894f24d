/*
 * Keeps per-node microphone, battery and LED status in step with the topology and announces each
 * change on observe. Construction seeds state from the devices and systems already known, then
 * follows topology events on the main thread. Each added device that has a client gets three
 * endpoint subscriptions. Their updates write into the status maps and emit an event carrying only
 * the node id, so readers look the value up in the maps. LED updates are keyed by the device's
 * system. The commands resolve a client only when the returned Completable is subscribed.
 */
package io.zalvaro.lightmyfire.hardware.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireNodeClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCBattery
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCLedMode
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCMicrophones
import io.zalvaro.lightmyfire.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.hardware.HardwareEvent
import io.zalvaro.lightmyfire.hardware.HardwareManager
import io.zalvaro.lightmyfire.hardware.LedStatusChanged
import io.zalvaro.lightmyfire.hardware.MicrophoneStatusChanged
import io.zalvaro.lightmyfire.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.SystemAdded
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class HardwareManagerIPC(
        private val deviceManager: DeviceManager,
        private val topologyManager: TopologyManager
) : HardwareManager {
    /**
     * A PublishSubject does not replay, so late subscribers should read the current maps rather
     * than wait for an event.
     */
    override val observe: PublishSubject<HardwareEvent>
        = PublishSubject.create<HardwareEvent>()

    /**
     * Holds both device ids and system ids, and only those for which the device manager had a
     * client when they were added.
     */
    override val managedNodes = mutableSetOf<UUID>()
    override val ledStatus = mutableMapOf<UUID, LedStatus>()
    override val microphoneStatus = mutableMapOf<UUID, MicrophoneStatus>()
    override val batteryStatus = mutableMapOf<UUID, BatteryStatus>()

    /**
     * One composite per device holding its three endpoint subscriptions; it is disposed when the
     * device leaves the topology.
     */
    private val deviceWatchers = mutableMapOf<UUID, Disposable>()
    private val topologyWatcher: Disposable

    init {
        Timber.i("Initializing")

        // Nodes that exist before construction never produce Added events, so they are fed through
        // the same handlers here, devices first and then systems.
        topologyManager.devices.keys.forEach { onDeviceAdded(it) }
        topologyManager.systems.keys.forEach { onSystemAdded(it) }

        // The topology events and every endpoint update are delivered on the main thread, so the
        // mutable maps are changed from that one thread after construction.
        topologyWatcher = topologyManager.observe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTopologyEvent)
    }

    /**
     * fromCallable postpones the client lookup until subscription. Any exception from the lookup
     * reaches the caller as an error of the Completable rather than being thrown here.
     */
    override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val request = IPCLedMode.SetMode(mode.toIpcModel())
                client.postLedMode(request = request)
            }

    override fun identifyDevice(deviceId: UUID): Completable =
        Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { client -> client.postIdentify() }

    /**
     * The node lookup yields both a client and a node type, and the power-off request needs that
     * node type.
     */
    override fun shutdown(nodeId: UUID): Completable =
        Single.fromCallable { deviceManager.requireNodeClient(nodeId) }
            .flatMapCompletable { (client, nodeType) ->
                client.postPowerOff(nodeType)
            }

    private fun onTopologyEvent(event: TopologyEvent) {
        // Any other kind of TopologyEvent falls through the when and is ignored.
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is SystemAdded -> onSystemAdded(event.nodeId)
            is SystemRemoved -> onSystemRemoved(event.nodeId)
        }
    }

    private fun onDeviceAdded(deviceId: UUID) {
        // A device without a client is skipped entirely: it is not managed, it is not watched, and
        // it will have no status.
        val client = deviceManager.deviceClients[deviceId] ?: return

        managedNodes.add(deviceId)

        val microphoneWatcher = client.observeEndpoint(DevicesApi.Notifications.microphones)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onMicrophoneChanged(deviceId, it) }

        val batteryWatcher = client.observeEndpoint(DevicesApi.Notifications.battery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBatteryChanged(deviceId, it) }

        // The LED mode is observed through each device's client, but onLedModeChanged stores it
        // under that device's system id.
        val ledWatcher = client.observeEndpoint(SystemsApi.Notifications.ledMode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLedModeChanged(deviceId, it) }

        deviceWatchers[deviceId] = CompositeDisposable(microphoneWatcher, batteryWatcher, ledWatcher)
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        managedNodes.remove(deviceId)
        deviceWatchers.disposeAndRemove(deviceId)

        // LED status is not cleared here because it is keyed by system; onSystemRemoved clears it.
        microphoneStatus.remove(deviceId)
        batteryStatus.remove(deviceId)

        // Both events are emitted even if nothing was stored, so observers re-read and find the
        // entries gone.
        observe.onNext(MicrophoneStatusChanged(deviceId))
        observe.onNext(BatteryStatusChanged(deviceId))
    }

    private fun onSystemAdded(systemId: UUID) {
        // The client itself is not used; only its existence decides whether the system becomes
        // managed.
        deviceManager.getSystemClient(systemId) ?: return

        managedNodes.add(systemId)
    }

    private fun onSystemRemoved(systemId: UUID) {
        managedNodes.remove(systemId)
        ledStatus.remove(systemId)

        observe.onNext(LedStatusChanged(systemId))
    }

    private fun onMicrophoneChanged(deviceId: UUID, status: IPCMicrophones) {
        // A null mapping, meaning an absent microphone, deletes any earlier entry. The event is
        // sent either way, so readers then find no status for that device.
        status.status.toGenericModel()?.let { microphoneStatus[deviceId] = it }
                ?: microphoneStatus.remove(deviceId)

        observe.onNext(MicrophoneStatusChanged(deviceId))
    }

    private fun onBatteryChanged(deviceId: UUID, status: IPCBattery) {
        batteryStatus[deviceId] = status.toGenericModel()
        observe.onNext(BatteryStatusChanged(deviceId))
    }

    private fun onLedModeChanged(deviceId: UUID, status: IPCLedMode) {
        // An update from a device the topology no longer knows is dropped without an event. If two
        // devices of one system report, the later report overwrites the earlier under the shared
        // system id.
        val systemId = (topologyManager.devices[deviceId] ?: return).systemId
        ledStatus[systemId] = status.toGenericModel()

        observe.onNext(LedStatusChanged(systemId))
    }
}
