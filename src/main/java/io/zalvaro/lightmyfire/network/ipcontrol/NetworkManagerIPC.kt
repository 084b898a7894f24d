/*
 * Keeps a per-device list of IP addresses, fed by each device client's network notification
 * stream. The constructor watches the devices the device manager already knows, then follows its
 * add and remove events. Each device gets its own subscription, kept in clientWatchers. Every
 * address update or device removal replaces or drops that device's map entry, then emits
 * NetworkAddressesChanged on observe.
 */
package io.zalvaro.lightmyfire.network.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.api.DevicesApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.network.NetworkEvent
import io.zalvaro.lightmyfire.network.NetworkManager
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.net.InetAddress
import java.util.UUID

/*
Tracks the network addresses reported by each device over IPControl
 */
class NetworkManagerIPC(
    private val deviceManager: DeviceManager
) : NetworkManager {

    override val observe: PublishSubject<NetworkEvent> = PublishSubject.create()

    override val networkAddresses: MutableMap<UUID, List<InetAddress>> = mutableMapOf()

    private val clientWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    private val deviceWatcher: Disposable

    init {
        // Known devices are handled before subscribing, so devices present at construction also
        // get watchers; later ones arrive through the event stream.
        deviceManager.devices.keys.forEach { onDeviceAdded(it) }

        // Events are delivered on the Android main thread, so the map changes they trigger run on
        // that thread.
        deviceWatcher = deviceManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is DeviceAdded -> onDeviceAdded(event.nodeId)
                    is DeviceRemoved -> onDeviceRemoved(event.nodeId)
                }
            }
    }

    /** Event reception **/

    private fun onNetworkStateChanged(deviceId: UUID, infoList: IPCNetworkInterfaceList) {
        // Addresses from all interfaces are merged into one list, and any string that makes
        // parsing fail is dropped. For example, two interfaces with one valid address each give a
        // two-entry list.
        val addresses = infoList.interfaces.flatMap { it.networkAddresses }.mapNotNull { ipAddress -> safeParse(ipAddress) }
        // The entry is replaced as a whole, not merged with earlier addresses.
        networkAddresses[deviceId] = addresses

        observe.onNext(NetworkEvent.NetworkAddressesChanged(deviceId))
    }

    /** Devices management **/

    private fun onDeviceAdded(deviceId: UUID) {
        // A device without a client is skipped and gets no address entry.
        val client = deviceManager.deviceClients[deviceId] ?: return
        val networkWatcher = client.observeEndpoint(DevicesApi.Notifications.network)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNetworkStateChanged(deviceId, it) }

        clientWatchers[deviceId] = networkWatcher
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        // Disposing stops further notifications for this device before its addresses are removed.
        clientWatchers.remove(deviceId)?.dispose()
        networkAddresses.remove(deviceId)

        // Listeners are notified on removal too; reading networkAddresses then finds no entry for
        // the device.
        observe.onNext(NetworkEvent.NetworkAddressesChanged(deviceId))
    }

    companion object {
        /**
         * getByName may also resolve host names; runCatching turns any thrown exception into null.
         */
        private fun safeParse(s: String): InetAddress? = runCatching { InetAddress.getByName(s) }.getOrNull()
    }
}
