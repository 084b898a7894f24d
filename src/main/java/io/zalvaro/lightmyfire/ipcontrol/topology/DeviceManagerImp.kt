/*
 * Keeps a live registry of devices reachable through IP control clients and publishes added,
 * changed and removed events for them. On construction it starts watching every client that is
 * already connected, then subscribes to the client manager's connect and disconnect events on the
 * Android main thread. Each watched client gets a device info subscription whose updates fill the
 * device map and the device-to-client map together. On disconnect that subscription is disposed
 * and the device served by that serial is dropped. The lookup methods then choose a client for a
 * device, system or group id.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceChanged
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientConnected
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientDisconnected
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClientManager
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlEvent
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class DeviceManagerImp(private val ipControlClientManager: IpControlClientManager) : DeviceManager {
    /**
     * Emits only from device info updates and disconnects; as a PublishSubject it does not replay,
     * so late subscribers miss earlier events.
     */
    override val observe = PublishSubject.create<DeviceEvent>()
    override val devices = mutableMapOf<UUID, Device>()
    /**
     * Uses the same device id keys as devices, and the two maps are always written and removed
     * together.
     */
    override val deviceClients = mutableMapOf<UUID, IpControlClient>()

    // System leaders are tried first
    override fun getSystemClient(systemId: UUID): IpControlClient? = devices.values
        .filter { it.systemId == systemId }
        .sortedByDescending { it.isSystemLeader }
        .firstNotNullOfOrNull { deviceClients[it.id] }

    /**
     * Sorting a Boolean descending puts true first, so leaders of the group come first; devices
     * with no client are skipped.
     */
    override fun getGroupClient(groupId: UUID): IpControlClient? = devices.values
        .filter { it.groupId == groupId }
        .sortedByDescending { it.isSystemLeader }
        .firstNotNullOfOrNull { deviceClients[it.id] }

    override fun getNodeClient(nodeId: UUID): Pair<IpControlClient, String>? {
        // Matches the first device whose own, system or group id equals nodeId; the labels are not
        // part of the match.
        val node = devices.values.firstOrNull { device ->
            listOf(
                device.id to "devices",
                device.systemId to "systems",
                device.groupId to "groups"
            ).any { (id, _) -> id == nodeId }
        } ?: return null

        // Checked in order, device id first; e.g. a system id returns whichever system client is
        // found, possibly another device's, labelled "systems".
        return when (nodeId) {
            node.id -> deviceClients[node.id]?.let { it to "devices" }
            node.systemId -> getSystemClient(nodeId)?.let { it to "systems" }
            node.groupId -> getGroupClient(nodeId)?.let { it to "groups" }
            else -> null
        }
    }

    private val connectionWatcher: Disposable
    /**
     * Keyed by client serial, one device info subscription per client.
     */
    private val clientWatchers = mutableMapOf<String, Disposable>()

    init {
        Timber.tag(TAG).i("Initializing")
        // Clients connected before this manager exists emit no further connect event, so they are
        // picked up here.
        ipControlClientManager.clients.filterValues { it.state == IpControlClient.State.Connected }
            .forEach { (serial, _) -> onClientConnected(serial) }

        connectionWatcher = ipControlClientManager.observeEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onClientEvent)
    }

    internal fun onClientEvent(event: IpControlEvent) {
        when (event) {
            is IpControlClientConnected -> onClientConnected(event.serial)
            is IpControlClientDisconnected -> onClientDisconnected(event.serial)
            else -> {}
        }
    }

    private fun onClientConnected(serial: String) {
        val client = ipControlClientManager.clients[serial] ?: return
        // Blocks a second subscription when a connect event repeats a client found in init.
        if (clientWatchers.containsKey(serial)) {
            Timber.tag(TAG).w("[$serial] Client is already being monitored")
            return
        }
        Timber.tag(TAG).i("[$serial] Client found, fetching device info")

        clientWatchers[serial] = client.observeEndpoint(DevicesApi.Notifications.deviceInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onDeviceInfoUpdated(client, it) }
    }

    private fun onClientDisconnected(serial: String) {
        clientWatchers.disposeAndRemove(serial)
        // Only the first device served by this serial is removed; a null result means the client
        // never reported device info.
        val key = deviceClients.entries.find { it.value.serial == serial }?.key ?: return
        devices.remove(key)
        deviceClients.remove(key)
        Timber.tag(TAG).i("[$serial] Client lost, removing device $key")
        observe.onNext(DeviceRemoved(key))
    }

    private fun onDeviceInfoUpdated(client: IpControlClient, state: IPCDevice) {
        val device = state.toGenericModel()
        // The previous entry decides the event: the first update for an id emits DeviceAdded,
        // later ones DeviceChanged.
        val oldValue = devices[device.id]
        devices[device.id] = device
        deviceClients[device.id] = client
        if (oldValue == null) {
            Timber.tag(TAG).i("[${client.serial}] New device: $state")
            observe.onNext(DeviceAdded(device.id))
        } else {
            Timber.tag(TAG).i("[${client.serial}] Device updated: $state")
            observe.onNext(DeviceChanged(device.id))
        }
    }

    companion object {
        private const val TAG = "DeviceManager"
    }
}
