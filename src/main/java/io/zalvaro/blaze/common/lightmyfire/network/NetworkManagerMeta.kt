/*
 * Tracks the parsed network addresses of every device in the active GTPS installation and emits
 * NetworkAddressesChanged on observe whenever a device's entry is written or removed. Listeners
 * are chained: the manager listener reports installation switches, the installation listener
 * reports devices added or removed, and a per-device listener reports description changes. On a
 * switch, the old installation's listener and devices are detached before the new one's are
 * attached. gtpsDevices and gtpsDeviceListeners share host-id keys and are updated together.
 */
package io.zalvaro.blaze.common.lightmyfire.network

import io.zalvaro.getthepartystarted.Device
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.getthepartystarted.Installation
import io.zalvaro.lightmyfire.network.NetworkEvent
import io.zalvaro.lightmyfire.network.NetworkManager
import io.reactivex.subjects.PublishSubject
import java.net.InetAddress
import java.util.UUID
import kotlin.properties.Delegates

class NetworkManagerMeta(
    private val gtpsManager: GtpsManager
): NetworkManager {

    override val observe: PublishSubject<NetworkEvent> = PublishSubject.create()
    override val networkAddresses: MutableMap<UUID, List<InetAddress>> = mutableMapOf()

    private val gtpsListener = GtpsListener()
    internal val installationListener = InstallationListener()
    private val gtpsDeviceListeners: MutableMap<UUID, DeviceListener> = mutableMapOf()

    // Moves the installation listener and the tracked devices over to the new installation
    private var activeInstallation: Installation? by Delegates.observable(null) { _, oldValue, newValue ->
        oldValue?.apply {
            unregisterListener(installationListener)
            // Each removal drops that device's address entry, emitting an event for every device
            // that had one.
            allDevices()?.forEach(::onDeviceRemoved)
        }
        newValue?.apply {
            // Devices are added before the listener is registered, so existing devices are picked
            // up directly rather than through onDeviceAdded callbacks.
            allDevices()?.forEach(::onDeviceAdded)
            registerListener(installationListener)
        }
    }

    /**
     * Declared before init because init can reach onDeviceAdded through the observable delegate,
     * which writes to this map.
     */
    private val gtpsDevices: MutableMap<UUID, Device> = mutableMapOf()

    init {
        // A default installation at construction is skipped, but later switches from the listener
        // are not filtered this way. The listener is registered only after this first sync.
        gtpsManager.activeInstallation()?.takeIf { !it.isDefault }?.let { onActiveInstallationChanged(it) }

        gtpsManager.registerListener(gtpsListener)
    }

    private fun onActiveInstallationChanged(installation: Installation) {
        activeInstallation = installation
    }

    internal fun onDeviceAdded(device: Device) {
        val hostId = device.hostId()
        gtpsDevices[hostId] = device
        // Each device gets its own listener bound to its host id, so description callbacks update
        // the right key.
        val listener = DeviceListener(hostId)
        device.registerListener(listener)
        gtpsDeviceListeners[hostId] = listener
        onNetworkDescriptionChanged(hostId)
    }

    internal fun onDeviceRemoved(device: Device) {
        val hostId = device.hostId()
        val removedDevice = gtpsDevices.remove(hostId)
        val listener = gtpsDeviceListeners.remove(hostId)
        // Unregisters only when both maps held an entry for this host id.
        if (removedDevice != null && listener != null) {
            removedDevice.unregisterListener(listener)
        }
        // Runs after removal, so the lookup finds nothing and the address entry is dropped.
        onNetworkDescriptionChanged(hostId)
    }

    private fun onNetworkDescriptionChanged(deviceId: UUID) {
        val device = gtpsDevices[deviceId]
        val description = device?.networkDescription()
        // Covers an untracked device or a missing description. An event is emitted only if an
        // entry actually existed, so a repeated removal stays silent.
        if (description == null) {
            if (networkAddresses.remove(deviceId) != null) {
                observe.onNext(NetworkEvent.NetworkAddressesChanged(deviceId))
            }
            return
        }

        // Addresses are collected in wifi, plc, wired order and unparsable strings are skipped.
        // For example, two wifi strings where one is invalid plus one wired string give a
        // two-element list.
        val addresses = mutableListOf<InetAddress>()
        description.wifi?.interfaceAddresses.orEmpty().forEach { rawIp ->
            safeParse(rawIp)?.let { addresses.add(it) }
        }
        description.plc?.interfaceAddresses.orEmpty().forEach { rawIp ->
            safeParse(rawIp)?.let { addresses.add(it) }
        }
        description.wired?.interfaceAddresses.orEmpty().forEach { rawIp ->
            safeParse(rawIp)?.let { addresses.add(it) }
        }

        // Even an empty list is stored, and the event fires on every update whether or not the
        // addresses changed.
        networkAddresses[deviceId] = addresses
        observe.onNext(NetworkEvent.NetworkAddressesChanged(deviceId))
    }

    private fun safeParse(source: String): InetAddress? {
        // Any exception from getByName becomes null, so one bad string does not stop the other
        // entries from being parsed.
        return runCatching {
            InetAddress.getByName(source)
        }.getOrNull()
    }

    private inner class DeviceListener(private val deviceId: UUID) : Device.DeviceListener {

        override fun onConfigurationChanged(isConfigured: Boolean) = Unit
        override fun onAvailabilityChanged(isAvailable: Boolean) = Unit

        override fun onNetworkDescriptionChanged() {
            onNetworkDescriptionChanged(deviceId)
        }
    }

    private inner class GtpsListener: GtpsManager.Listener {
        override fun onAvailableInstallationAdded(installation: Installation?) = Unit
        override fun onAvailableInstallationRemoved(installation: Installation?) = Unit

        override fun onActiveInstallationChanged(installation: Installation?) {
            // A null installation is ignored, so the previous installation stays active.
            installation?.apply { this@NetworkManagerMeta.onActiveInstallationChanged(this) }
        }
    }

    internal inner class InstallationListener : Installation.InstallationListener {
        override fun onNameChanged(name: String?) = Unit
        override fun onKnownChanged(isKnown: Boolean) = Unit
        override fun onAvailabilityChanged(isAvailable: Boolean) = Unit
        override fun onDeviceActive(device: Device?) = Unit
        override fun onDeviceInactive(device: Device?) = Unit
        override fun onActiveChanged(isActive: Boolean) = Unit

        /**
         * Null devices are ignored, here and on removal.
         */
        override fun onDeviceAdded(device: Device?) {
            device?.let { this@NetworkManagerMeta.onDeviceAdded(it) }
        }

        override fun onDeviceRemoved(device: Device?) {
            device?.let { this@NetworkManagerMeta.onDeviceRemoved(it) }
        }
    }

}
