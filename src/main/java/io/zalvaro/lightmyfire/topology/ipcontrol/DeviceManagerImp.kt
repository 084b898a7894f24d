/*
 * Keeps a device map in step with connected IP control clients. On each connection it subscribes
 * to that client's device-info notifications, and each notification stores the converted device
 * with its client and emits DeviceAdded or DeviceChanged. A disconnection disposes that
 * subscription, drops the device bound to the client and emits DeviceRemoved. Clients already
 * connected at construction are picked up first, and the manager's event stream is followed after
 * that.
 */
package io.zalvaro.lightmyfire.topology.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientConnected
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientDisconnected
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientManager
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlEvent
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceChanged
import io.zalvaro.lightmyfire.topology.DeviceEvent
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.model.Device
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class DeviceManagerImp(
    private val ipControlClientManager: IpControlClientManager
) : DeviceManager {

    // Public state
    override val observe = PublishSubject.create<DeviceEvent>()
    /**
     * Keyed by the device id from the latest device-info notification; each notification replaces
     * the entry.
     */
    override val devices: MutableMap<UUID, Device> = mutableMapOf()
    /**
     * Holds the client that last reported each device. The lookups below read it, and a disconnect
     * searches it by client uid.
     */
    override val deviceClients: MutableMap<UUID, IpControlClient> = mutableMapOf()

    // Private state
    private val clientWatchers: MutableMap<String, Disposable> = mutableMapOf()
    private val connectionWatcher: Disposable

    /**
     * Connected clients are handled before subscribing. If a later connect event arrives for one
     * of them, the duplicate check in onClientConnected ignores it.
     */
    init {
        Timber.tag(TAG).i("Initializing")

        // Handle already connected clients
        ipControlClientManager.clients
            .filter { it.value.state == IpControlClient.State.Connected }
            .forEach { onClientConnected(it.key) }

        // Watch for new incoming clients
        connectionWatcher = ipControlClientManager.observeEvents
            .subscribe { onClientEvent(it) }
    }

    /**
     * Returns the client of the first device in the system that has one, or null if none does.
     * With mutableMapOf, insertion order decides which device wins.
     */
    override fun getSystemClient(systemId: UUID): IpControlClient? =
        devices
            .values
            .filter { it.systemId == systemId }
            .mapNotNull {
                deviceClients[it.id]
            }
            .firstOrNull()

    /**
     * Works the same way as getSystemClient, but matches on group id.
     */
    override fun getGroupClient(groupId: UUID): IpControlClient? =
        devices
            .values
            .filter { it.groupId == groupId }
            .mapNotNull {
                deviceClients[it.id]
            }
            .firstOrNull()

    // Only the first device matching the node is considered
    override fun getNodeClient(nodeId: UUID): Pair<IpControlClient, String>? =
        devices
            .values
            .firstOrNull { it.id == nodeId || it.systemId == nodeId || it.groupId == nodeId }
            ?.let {
                // The checks run in this order, so a device whose own id equals nodeId yields
                // "devices" even if its system or group id also matches. If this device has no
                // client, the result is null and no other device is tried.
                when {
                    it.id == nodeId -> deviceClients[it.id]?.to("devices")
                    it.systemId == nodeId -> deviceClients[it.id]?.to("systems")
                    it.groupId == nodeId -> deviceClients[it.id]?.to("groups")
                    else -> null
                }
            }

    // Private methods
    fun onClientEvent(event: IpControlEvent) {
        // Events other than connect and disconnect are ignored.
        when (event) {
            is IpControlClientConnected -> onClientConnected(event.clientUid)
            is IpControlClientDisconnected -> onClientDisconnected(event.clientUid)
            else -> Unit
        }
    }

    private fun onClientConnected(clientId: String) {
        // A client id unknown to the client manager is dropped without logging.
        val client = ipControlClientManager.clients[clientId] ?: return

        // Schedule observers
        if (clientWatchers.containsKey(clientId)) {
            // Without this check, a repeated connect would add a second subscription and every
            // notification would be processed twice.
            Timber.tag(TAG).w("[$clientId] Client is already being monitored")
            return
        }

        Timber.tag(TAG).i("[$clientId] Client found, fetching device info")
        // The device only appears in devices after the first notification arrives, not when the
        // client connects.
        val subscription = client.observeEndpoint(DevicesApi.Notifications.deviceInfo)
            .subscribe { onDeviceInfoUpdated(client, it) }

        clientWatchers[clientId] = subscription
    }

    private fun onClientDisconnected(clientId: String) {
        // The watcher is disposed even if this client never reported a device. In that case the
        // lookup below returns early and no event is emitted.
        clientWatchers.disposeAndRemove(clientId)

        // Only the first device bound to this client is removed. If one client reported several
        // device ids, the others stay.
        val deviceId = deviceClients.entries.firstOrNull { it.value.uid == clientId }?.key ?: return
        devices.remove(deviceId)
        deviceClients.remove(deviceId)

        Timber.tag(TAG).i("[$clientId] Client lost, removing device $deviceId")
        observe.onNext(DeviceRemoved(deviceId))
    }

    private fun onDeviceInfoUpdated(client: IpControlClient, state: IPCDevice) {
        val newDevice = state.toGenericModel()

        // This value is read before overwriting so that a first sighting can be told from a
        // repeat. For example, a second notification with the same deviceId emits DeviceChanged
        // even if nothing differs.
        val oldDevice = devices[newDevice.id]
        devices[newDevice.id] = newDevice
        // A device reported by a different client is rebound here, so a later disconnect of its
        // old client no longer finds it.
        deviceClients[newDevice.id] = client

        if (oldDevice == null) {
            Timber.tag(TAG).i("[${client.uid}] New device: $state")
            observe.onNext(DeviceAdded(newDevice.id))
        } else {
            Timber.tag(TAG).i("[${client.uid}] Device updated: $state")
            observe.onNext(DeviceChanged(newDevice.id))
        }
    }

    companion object {
        private const val TAG = "DeviceManager"
    }
}
