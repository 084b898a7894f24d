/*
 * Tracks which installation each networked device reports it belongs to, and keeps a map of
 * installations with their device sets, announcing every change as an InstallationEvent. On
 * construction it registers the devices the topology already knows, then follows topology add and
 * remove events on the Android main thread. Each added device with a client gets a coroutine that
 * reduces its device-info notifications to the installation id and reacts only when that id
 * changes. The plain maps are modified both by topology callbacks and by watcher coroutines, which
 * share the main thread when the default dispatcher is used.
 */
package io.zalvaro.lightmyfire.ipcontrol.installation

import io.zalvaro.lightmyfire.core.installation.InstallationEvent
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.model.Installation
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class InstallationManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : InstallationManager {

    private val coroutineScope = workerCoroutineScope(dispatcher = dispatcher)
    /**
     * With no replay, collectors only see events emitted after they start collecting, and each
     * emit runs in its own launched coroutine so callers never wait on slow collectors.
     */
    override val observe = MutableSharedFlow<InstallationEvent>(replay = 0, extraBufferCapacity = 5)

    override val installations: MutableMap<UUID, Installation> = mutableMapOf()
    private val deviceWatchers = mutableMapOf<UUID, Job>()
    /**
     * A null value means the device reported no installation, while a missing key means it never
     * reported or was removed.
     */
    private val deviceInstallations = mutableMapOf<UUID, UUID?>()
    private val topologyWatcher: Disposable

    init {
        Timber.i("Initializing")

        // Known devices are registered before subscribing, so only later topology changes arrive
        // through the subscription.
        topologyManager.devices.keys.forEach(::onDeviceAdded)

        topologyWatcher = topologyManager.observe
            .ofType(DeviceEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is DeviceAdded -> onDeviceAdded(it.nodeId)
                    is DeviceRemoved -> onDeviceRemoved(it.nodeId)
                    else -> {}
                }
            }
    }

    /**
     * Picks the Client installation with the most devices, for example one with 3 devices over one
     * with 2; a tie keeps the first one found, and there is no result when no Client installation
     * exists.
     */
    override val setupInstallationId: UUID? get() {
        return installations.values
            .filter { it.type == Installation.Type.Client }
            .maxByOrNull { it.deviceIds.size }
            ?.let {
                Timber.i("Selecting setup installation: ${it.id}")
                it.id
            }
    }

    // Callbacks

    private fun onDeviceAdded(deviceId: UUID) {
        // Devices without a client get no watcher and never join an installation.
        val client = deviceManager.deviceClients[deviceId] ?: return
        deviceWatchers[deviceId] = client.observeEndpoint(DevicesApi.Notifications.deviceInfo)
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .map { it.installationId }
            .distinctUntilChanged()
            .onEach { onDeviceUpdated(deviceId, it) }
            .launchIn(coroutineScope)
    }

    private fun onDeviceRemoved(deviceId: UUID) {
        deviceWatchers.remove(deviceId)?.cancel()
        // Stops here for devices that never reported an id or reported none.
        val installationId = deviceInstallations.remove(deviceId) ?: return
        val installation = installations[installationId] ?: return
        installations[installationId] = installation.copy(
            deviceIds = installation.deviceIds - deviceId
        )
        Timber.i("Device $deviceId @ $installationId becomes inactive")
        coroutineScope.launch {
            observe.emit(InstallationEvent.DeviceRemoved(installationId, deviceId))
        }
    }

    private fun onDeviceUpdated(deviceId: UUID, installationId: UUID?) {
        // put returns null both for a first report and for a device that previously had no
        // installation.
        val previousId = deviceInstallations.put(deviceId, installationId)
        val existing = previousId?.let(installations::get)

        if (previousId != null) {
            Timber.i("Device $deviceId has left $previousId")
            Timber.i("Device $deviceId joins $installationId")
        } else {
            Timber.i("Device $deviceId @ $installationId becomes active")
        }

        // existing is null when the previous installation was never stored, such as a Default one.
        if (existing != null && previousId != null) {
            installations[previousId] = existing.copy(deviceIds = existing.deviceIds - deviceId)
            coroutineScope.launch {
                observe.emit(InstallationEvent.DeviceRemoved(previousId, deviceId))
            }
        }

        if (installationId == null) return
        val installationType = InstallationManager.getInstallationType(installationId)

        // Default installations are not tracked, though the device's id is already recorded above.
        if (installationType == Installation.Type.Default) return
        val installation = installations[installationId]

        // The first device of an unseen installation creates it and emits InstallationAdded
        // instead of DeviceAdded.
        if (installation == null) {
            installations[installationId] = Installation(
                id = installationId,
                type = installationType,
                deviceIds = setOf(deviceId),
            )
            coroutineScope.launch {
                observe.emit(InstallationEvent.InstallationAdded(installationId))
            }
            return
        }

        installations[installationId] = installation.copy(
            deviceIds = installation.deviceIds + deviceId
        )
        coroutineScope.launch {
            observe.emit(InstallationEvent.DeviceAdded(installationId, deviceId))
        }
    }
}
