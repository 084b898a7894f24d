/*
 * Adapts three external sources to the NetworkManager contract: the topology manager, the active
 * GtpsManager installation, and the UTB ConfigurationManager. Each device's network description
 * becomes an entry in networkInterfaces, keyed by the device's hostId. Per-device audio routing
 * policies from UTB are merged into one value per system in preferredNetworkInterfaces. Every
 * change is announced on the observe subject. Topology SystemAdded/SystemRemoved events trigger a
 * recompute or cleanup of the per-system values. All the maps are keyed by hostId or system id and
 * are updated together by the listener callbacks.
 */
package io.zalvaro.lightmyfire.meta.network

import io.zalvaro.getthepartystarted.Device
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.getthepartystarted.Installation
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.zalvaro.underthebridge.Configuration
import io.zalvaro.underthebridge.ConfigurationManager
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class NetworkManagerMeta(
    private val topologyManagerMeta: TopologyManagerMeta,
    private val gtpsManager: GtpsManager,
    private val utbManager: ConfigurationManager
): NetworkManager {
    /**
     * Topology events collected in init run in this scope on the main dispatcher.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main)

    /**
     * A PublishSubject has no replay, so subscribers only see events emitted after they subscribe
     * and should read the maps for the current state.
     */
    override val observe = PublishSubject.create<NetworkEvent>()

    override val networkInterfaces = mutableMapOf<UUID, NetworkInterfaces>()
    /**
     * Recomputed on every access as the union of device, system and group ids, so it always
     * reflects the topology manager's current contents.
     */
    override val managedNodes: Set<UUID>
        get() = topologyManagerMeta.devices.keys + topologyManagerMeta.systems.keys + topologyManagerMeta.groups.keys

    /**
     * Keyed by system id, not device id; values are written only by UtbConfigurationListener and
     * onSystemRemoved.
     */
    override val preferredNetworkInterfaces = mutableMapOf<UUID, PreferredNetworkInterface>()
    override val wiFiCredentials: Map<UUID, WiFiCredentials>
        get() = emptyMap()

    override val wiFiBssidStatuses: StateFlow<Map<UUID, WiFiBssidStatus>> = MutableStateFlow(emptyMap())

    /**
     * This map and utbConfigurationListeners are filled and emptied together by UtbListener, keyed
     * by the configuration's hostId.
     */
    private val utbConfigurations = mutableMapOf<UUID, Configuration>()
    private val utbConfigurationListeners = mutableMapOf<UUID, Configuration.Listener>()

    /**
     * Delegates.observable runs on every assignment, even of the same instance. The old
     * installation's listener is unregistered and its devices removed before the new
     * installation's devices are added and its listener registered.
     */
    private var activeInstallation: Installation? by Delegates.observable(null) { _, oldValue, newValue ->
        oldValue?.run {
            unregisterListener(installationListener)
            allDevices()?.forEach { onDeviceRemoved(it) }
        }
        newValue?.run {
            allDevices()?.forEach { onDeviceAdded(it) }
            registerListener(installationListener)
        }
    }
    /**
     * This map and gtpsDeviceListeners hold the same keys, so onDeviceRemoved can unregister the
     * exact listener it registered.
     */
    private val gtpsDevices = mutableMapOf<UUID, Device>()
    private val gtpsDeviceListeners = mutableMapOf<UUID, DeviceListener>()

    private val gtpsListener = GtpsListener()
    /**
     * Declared before init on purpose: property initializers run in order, and init assigns
     * activeInstallation, whose observer already uses installationListener.
     */
    internal val installationListener = InstallationListener()

    /**
     * The deferred body reads the device list at subscription time. Matching on systemId or id
     * lets nodeId name either a system (all its devices) or a single device. An empty match
     * completes at once, and mergeDelayError reports errors only after every device call has
     * finished.
     */
    override fun setPreferredNetworkInterface(
        nodeId: UUID,
        preferredNetworkInterface: PreferredNetworkInterface
    ): Completable = Completable.defer {
        topologyManagerMeta
            .devices
            .values
            .filter { it.systemId == nodeId || it.id == nodeId }
            .map { it.id }
            .map { setDevicePreferredNetworkInterface(it, preferredNetworkInterface) }
            .let { Completable.mergeDelayError(it) }
    }

    private fun setDevicePreferredNetworkInterface(
        deviceId: UUID,
        preferredNetworkInterface: PreferredNetworkInterface
    ): Completable = Completable.defer {
        // Because this runs inside defer, a missing configuration turns into an error of the
        // returned Completable rather than an exception thrown at call time.
        val client = requireNotNull(utbConfigurations[deviceId]) { "Could not find UTB client for $deviceId" }
        return@defer client.setAudioRoutingPolicy(preferredNetworkInterface.toMetaModel()).toCompletable()
    }

    override suspend fun refreshWifiBssidStatus(deviceId: UUID): WiFiBssidStatus {
        throw UnsupportedOperationException("WiFi optimization is not supported by meta")
    }

    override suspend fun computeOptimalWiFiBssid(systemId: UUID, refresh: Boolean): WiFiBssidStatus.OptimalConfig {
        throw UnsupportedOperationException("WiFi optimization is not supported by meta")
    }

    override suspend fun optimizeWiFiBssid(systemId: UUID, withRefresh: Boolean) {
        throw UnsupportedOperationException("WiFi optimization is not supported by meta")
    }

    init {
        // A default installation is ignored here, so activeInstallation stays null until
        // GtpsListener reports one.
        gtpsManager.activeInstallation()?.takeUnless {
            it.isDefault
        }?.let { onActiveInstallationChanged(it) }
        gtpsManager.registerListener(gtpsListener)
        val globalListener = UtbListener()
        // Services that already exist are replayed through the listener before it is registered,
        // so devices found before construction get the same setup as later ones.
        utbManager.services().forEach { globalListener.onServiceAdded(it) }
        utbManager.registerListener(globalListener)

        topologyManagerMeta
            .observe
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .onEach {
                when (it) {
                    is SystemAdded -> onSystemAdded(it.nodeId)
                    is SystemRemoved -> onSystemRemoved(it.nodeId)
                    else -> Unit
                }
            }
            .launchIn(coroutineScope)
    }

    private fun onActiveInstallationChanged(installation: Installation) {
        activeInstallation = installation
    }

    private fun onSystemAdded(systemId: UUID) {
        // The listener recomputes the policy for the whole system, so any one device with a UTB
        // listener is enough to trigger it. The method returns silently if the system is unknown
        // or none of its devices has a UTB service.
        val utbListener = topologyManagerMeta.systems[systemId]
            ?.devices
            ?.mapNotNull { it.key }
            ?.firstNotNullOfOrNull { utbConfigurationListeners[it] }
            ?: return
        utbListener.onAudioRoutingPolicyChanged()
    }

    private fun onSystemRemoved(systemId: UUID) {
        // remove returns null when nothing was stored, and in that case no event is emitted.
        preferredNetworkInterfaces.remove(systemId) ?: return
        observe.onNext(NetworkEvent.PreferredNetworkInterfaceChanged(systemId))
    }

    internal fun onDeviceAdded(device: Device) {
        // hostId is the common key that also matches UTB configurations and topology devices.
        val deviceId = device.hostId()
        gtpsDevices[deviceId] = device
        gtpsDeviceListeners[deviceId] = DeviceListener(deviceId).also {
            device.registerListener(it)
        }
        onNetworkDescriptionChanged(deviceId)
    }

    internal fun onDeviceRemoved(device: Device) {
        val deviceId = device.hostId()
        val deviceInManager = gtpsDevices.remove(deviceId)
        val listenerInManager = gtpsDeviceListeners.remove(deviceId)
        // The device is unregistered only when both the device and its listener were tracked. The
        // description refresh below then finds no device and drops the interfaces entry.
        if (deviceInManager != null && listenerInManager != null) {
            deviceInManager.unregisterListener(listenerInManager)
        }
        onNetworkDescriptionChanged(deviceId)
    }

    private fun onNetworkDescriptionChanged(deviceId: UUID) {
        // With the device gone or without a description, an existing entry is removed and
        // announced, and nothing is emitted if there was none. Otherwise the entry is overwritten
        // and an event is always emitted, even if the value did not change.
        val device = gtpsDevices[deviceId]
        val description = device?.networkDescription()?.toGenericModel()
        if (description == null) {
            if (networkInterfaces.remove(deviceId) != null) {
                observe.onNext(NetworkEvent.NetworkInterfacesChanged(deviceId))
            }
            return
        }
        networkInterfaces[deviceId] = description
        observe.onNext(NetworkEvent.NetworkInterfacesChanged(deviceId))
    }

    /**
     * Binds a device id to the callbacks so that a description change refreshes only that device's
     * entry.
     */
    private inner class DeviceListener(
        private val deviceId: UUID
    ): Device.DeviceListener {
        override fun onNetworkDescriptionChanged() {
            this@NetworkManagerMeta.onNetworkDescriptionChanged(deviceId)
        }

        override fun onAvailabilityChanged(isAvailable: Boolean) { }
        override fun onConfigurationChanged(isConfigured: Boolean) { }
    }

    private inner class GtpsListener: GtpsManager.Listener {
        override fun onActiveInstallationChanged(installation: Installation?) {
            // A null installation is ignored, leaving the previous installation active.
            installation?.let { this@NetworkManagerMeta.onActiveInstallationChanged(it) }
        }

        override fun onAvailableInstallationAdded(installation: Installation?) { }
        override fun onAvailableInstallationRemoved(installation: Installation?) { }
    }

    internal inner class InstallationListener: Installation.InstallationListener {
        override fun onKnownChanged(isKnown: Boolean) { }
        override fun onAvailabilityChanged(isAvailable: Boolean) { }
        override fun onDeviceAdded(device: Device?) { device?.let(this@NetworkManagerMeta::onDeviceAdded) }
        override fun onDeviceRemoved(device: Device?) { device?.let(this@NetworkManagerMeta::onDeviceRemoved) }
        override fun onActiveChanged(isActive: Boolean) { }
        override fun onNameChanged(name: String?) { }
        override fun onDeviceActive(device: Device?) { }
        override fun onDeviceInactive(device: Device?) { }
    }

    private inner class UtbConfigurationListener(private val deviceId: UUID): Configuration.Listener {
        override fun onAudioRoutingPolicyChanged() {
            // UTB emit policy change event per device, but meta only handles this per system
            // if this device is part of a system, get all policies and reduce them to one
            val system = topologyManagerMeta.systems.values.firstOrNull { deviceId in it.devices.keys }
            if (system == null) {
                // device is no longer a part of a system, remove all preferred interface that are not system
                val removedSystemIds = preferredNetworkInterfaces.keys - topologyManagerMeta.systems.keys
                removedSystemIds.forEach(preferredNetworkInterfaces::remove)
                removedSystemIds.forEach { observe.onNext(NetworkEvent.PreferredNetworkInterfaceChanged(it)) }
                return
            }

            // Devices without a UTB configuration, or whose configuration reports no policy, drop
            // out before reduction.
            val policies = system.devices.keys.mapNotNull { utbConfigurations[it] }
                .mapNotNull { it.audioRoutingPolicy() }
                .map { it.toGenericModel() }

            val preferredNetworkInterface = policies.reduce()
            Timber.i("Preferred network interface for $deviceId changed to $preferredNetworkInterface")

            // A null reduction clears the system's entry. The event is emitted in both branches,
            // whether or not the value changed.
            if (preferredNetworkInterface == null) {
                preferredNetworkInterfaces.remove(system.id)
            } else {
                preferredNetworkInterfaces[system.id] = preferredNetworkInterface
            }
            observe.onNext(NetworkEvent.PreferredNetworkInterfaceChanged(system.id))
        }
    }

    private inner class UtbListener: ConfigurationManager.Listener {
        override fun onServiceAdded(config: Configuration?) {
            config ?: return
            val deviceId = config.hostId()

            // The configuration is stored before the first recompute so this device's policy is
            // included in its system's reduction. The listener is registered only after that first
            // recompute.
            UtbConfigurationListener(deviceId).also {
                utbConfigurationListeners[deviceId] = it
                utbConfigurations[deviceId] = config

                Timber.i("UnderTheBridge service added for $deviceId")

                it.onAudioRoutingPolicyChanged()
                config.registerListener(it)
            }
        }

        override fun onServiceRemoved(config: Configuration?) {
            config ?: return
            val deviceId = config.hostId()
            // Both entries are removed before the recompute below, so the removed device's policy
            // is left out of its system's new value. If the device no longer belongs to a system,
            // the recompute takes the cleanup branch instead.
            val removedConfig = utbConfigurations.remove(deviceId)
            val removedListener = utbConfigurationListeners.remove(deviceId)

            Timber.i("UnderTheBridge service removed for $deviceId")

            if (removedConfig != null && removedListener != null) {
                removedConfig.unregisterListener(removedListener)
            }

            removedListener?.onAudioRoutingPolicyChanged()
        }

    }
}
