/*
 * Mirrors the installations reported by a GtpsManager into local Installation records and turns
 * each change into an InstallationEvent on a shared flow. The GtpsListener registered in init
 * receives add, remove and active-change callbacks. It keeps gtpsInstallations, installations and
 * gtpsInstallationListeners keyed by the same UUID, while a per-installation
 * GtpsInstallationListener adjusts device sets as devices become active or inactive. Maps are
 * updated synchronously in the callbacks, and events are emitted afterwards from coroutines
 * launched on the worker scope. joinAvailableInstallation waits on those events to pick the
 * installation with the most active devices and make it active.
 */
package io.zalvaro.lightmyfire.meta.installation

import io.zalvaro.getthepartystarted.Device
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.getthepartystarted.Installation as MetaInstallation
import io.zalvaro.lightmyfire.core.installation.InstallationEvent
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager
import io.zalvaro.lightmyfire.core.installation.model.Installation
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Meta-based [LegacyInstallationManager].
 */
class InstallationManagerMeta(
    private val gtpsManager: GtpsManager,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : LegacyInstallationManager {

    /**
     * Built on mainDispatcher; every emit to observe is launched here, so listener callbacks never
     * suspend.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = mainDispatcher)

    /**
     * No replay: events emitted while nobody collects are dropped, and up to five extra events can
     * queue for slow collectors before an emitting coroutine suspends.
     */
    override val observe = MutableSharedFlow<InstallationEvent>(extraBufferCapacity = 5)
    /**
     * Holds only Client-type installations, added and removed together with gtpsInstallations by
     * the listener.
     */
    override val installations = mutableMapOf<UUID, Installation>()
    /**
     * Starts as the empty default installation and is replaced in init when the listener processes
     * the manager's current active installation.
     */
    override var activeInstallation = Installation(
        id = InstallationManager.defaultInstallationId,
        type = Installation.Type.Default,
        deviceIds = setOf(),
    )
        private set

    /**
     * Property initializers run in declaration order before the init block, so this is already set
     * when init passes it to onActiveInstallationChanged.
     */
    private var gtpsActiveInstallation = gtpsManager.activeInstallation()
    private val gtpsInstallations = mutableMapOf<UUID, MetaInstallation>()
    /**
     * Kept so a listener can be unregistered from its installation when that installation is
     * removed or reported again.
     */
    private val gtpsInstallationListeners = mutableMapOf<UUID, GtpsInstallationListener>()

    /**
     * Registers the listener first, then replays the existing available installations and the
     * current active one through it, so startup state is built by the same code path as later
     * callbacks.
     */
    init {
        Timber.tag(TAG).i("Initializing")
        val listener = GtpsListener()
        gtpsManager.registerListener(listener)
        gtpsManager.availableInstallations().forEach { installation ->
            listener.onAvailableInstallationAdded(installation)
        }
        listener.onActiveInstallationChanged(gtpsActiveInstallation)
    }

    /**
     * A Client active installation is returned as is; otherwise the tracked installation with the
     * most active devices is chosen, for example sets of 2 and 3 devices pick the 3. With no
     * tracked installations the result is null.
     */
    override val setupInstallationId
        get() = when {
            activeInstallation.type == Installation.Type.Client -> activeInstallation
            else -> installations.values.maxByOrNull { it.deviceIds.size }
        }?.also { Timber.tag(TAG).i("Selecting setup installation: ${it.id}") }?.id

    override fun setActiveInstallation(installationName: String) {
        // Matching is by name only, so a request naming the active installation returns without
        // contacting the manager.
        if (gtpsActiveInstallation?.name() == installationName) {
            Timber.tag(TAG).w("Installation ${installationName} is already active")
            return
        }
        // Only Client installations are in gtpsInstallations, so a name belonging to an
        // installation of another type falls through to creating a new one.
        val match = gtpsInstallations.values.find { it.name() == installationName }
        if (match != null) {
            Timber.tag(TAG).i("Joining installation: ${installationName} @ ${match.id()}")
            gtpsManager.setActiveInstallation(match)
        } else {
            Timber.tag(TAG).i("Creating and joining installation: ${installationName}")
            gtpsManager.createInstallationAndSetActive(installationName)
        }
    }

    /**
     * Waits one second before the check, so installations reported during that time are already in
     * the map.
     */
    override suspend fun joinAvailableInstallation() = withContext(mainDispatcher) {
        Timber.tag(TAG).i("Looking for an available installation to join")
        delay(1.seconds)
        // If the active installation is already available, do nothing
        if (installations.containsKey(activeInstallation.id)) {
            Timber.tag(TAG).i("Active installation is already available")
            return@withContext
        }
        // onStart searches once at once, then every event re-runs the search; debounce keeps a
        // result only after 500 ms without new events, and filterNotNull with first suspends until
        // some tracked installation has a manager-side object.
        val match = observe
            .map { findAvailableInstallation() }
            .onStart { emit(findAvailableInstallation()) }
            .debounce(500.milliseconds)
            .filterNotNull()
            .first()
        val matchId = match.id()
        // The active installation may have appeared during the wait; only then do the ids match.
        if (activeInstallation.id == matchId) {
            Timber.tag(TAG).i("Active installation has become available, nothing to do")
        } else {
            Timber.tag(TAG).i("Joining new available installation: ${matchId}")
            gtpsManager.setActiveInstallation(match)
        }
    }

    /**
     * Sorts local records by device count, largest first, and returns the first with a matching
     * manager object, e.g. counts 1, 4 and 2 give the 4-device one.
     */
    private fun findAvailableInstallation(): MetaInstallation? = installations.values
        .sortedByDescending { it.deviceIds.size }
        .firstNotNullOfOrNull { gtpsInstallations[it.id] }

    /**
     * Updates the maps and activeInstallation synchronously, then launches the matching event.
     */
    private inner class GtpsListener : GtpsManager.Listener {
        override fun onActiveInstallationChanged(installation: MetaInstallation?) {
            gtpsActiveInstallation = installation

            // A null active installation resets to the same empty default record used as the
            // initial value.
            if (installation == null) {
                Timber.tag(TAG).i("Active installation is empty: defaulting to the default installation")
                activeInstallation = Installation(
                    id = InstallationManager.defaultInstallationId,
                    type = Installation.Type.Default,
                    deviceIds = setOf(),
                )
                coroutineScope.launch {
                    observe.emit(InstallationEvent.ActiveInstallationChanged(InstallationManager.defaultInstallationId))
                }
                return
            }

            // The non-null assertion throws if the manager reports an installation without an id.
            val id = installation.id()!!
            // Unlike available installations, the active one is stored whatever its type.
            val type = InstallationManager.getInstallationType(id)

            activeInstallation = Installation(
                id = id,
                type = type,
                deviceIds = installation.activeDevices().map { it.hostId() }.toSet(),
            )
            Timber.i("Active installation changed to $activeInstallation")
            coroutineScope.launch { observe.emit(InstallationEvent.ActiveInstallationChanged(id)) }
        }

        override fun onAvailableInstallationAdded(installation: MetaInstallation?) {
            installation ?: return
            val id = installation.id()!!
            val type = InstallationManager.getInstallationType(id)
            // Non-Client installations get no record, no listener and no event.
            if (type != Installation.Type.Client) {
                Timber.tag(TAG).i("Ignoring ${type} installation $id")
                return
            }
            val deviceIds = installation.activeDevices().map { it.hostId() }.toSet()
            // put returns the object previously stored under this id, needed below to detach its
            // listener when an installation is reported again.
            val previousInstallation = gtpsInstallations.put(id, installation)
            installations[id] = Installation(
                id = id,
                type = type,
                deviceIds = deviceIds,
            )
            Timber.tag(TAG).i("Found installation $id with $deviceIds")
            // If a listener was already stored for this id, it is removed from the previous object
            // before the new one is attached, so at most one listener per id stays registered.
            GtpsInstallationListener(id).also { listener ->
                gtpsInstallationListeners.put(id, listener)?.let { previousInstallation?.unregisterListener(it) }
                installation.registerListener(listener)
            }
            coroutineScope.launch { observe.emit(InstallationEvent.InstallationAdded(id)) }
        }

        override fun onAvailableInstallationRemoved(installation: MetaInstallation?) {
            installation ?: return
            val id = installation.id()
            installations.remove(id)
            Timber.tag(TAG).i("Lost installation $id")
            val removedInstallation = gtpsInstallations.remove(id)
            val listener = gtpsInstallationListeners.remove(id)
            // Installations of other types were never stored, so for them only the event is
            // emitted.
            if (removedInstallation != null && listener != null) {
                removedInstallation.unregisterListener(listener)
            }
            coroutineScope.launch { observe.emit(InstallationEvent.InstallationRemoved(id)) }
        }
    }

    /**
     * Most callbacks only log; device active and inactive changes are the ones that update state.
     */
    private inner class GtpsInstallationListener(val installationId: UUID) : MetaInstallation.InstallationListener {
        override fun onActiveChanged(active: Boolean) {
            Timber.tag(TAG).i("Installation $installationId is active: $active")
        }

        override fun onAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Installation $installationId is available: $available")
        }

        override fun onKnownChanged(known: Boolean) {
            Timber.tag(TAG).i("Installation $installationId is known: $known")
        }

        override fun onNameChanged(name: String) {
            Timber.tag(TAG).i("Installation $installationId name changed to $name")
        }

        override fun onDeviceAdded(device: Device?) {
            val deviceId = device?.hostId() ?: return
            Timber.tag(TAG).i("Device added $deviceId to $installationId")
        }

        override fun onDeviceRemoved(device: Device?) {
            val deviceId = device?.hostId() ?: return
            Timber.tag(TAG).i("Device removed $deviceId to $installationId")
        }

        override fun onDeviceActive(device: Device?) {
            val deviceId = device?.hostId() ?: return
            Timber.tag(TAG).i("Device $deviceId @ $installationId became active")
            // Adds the device only when absent, so repeated active callbacks emit nothing; e.g.
            // {a} with b becomes {a, b} and DeviceAdded is emitted once.
            installations[installationId]
                ?.takeIf { !it.deviceIds.contains(deviceId) }
                ?.let { it.copy(deviceIds = it.deviceIds + deviceId) }
                ?.also { updatedInstallation ->
                    installations[installationId] = updatedInstallation
                    // activeInstallation gets the same updated record so both views report the
                    // same device set.
                    if (updatedInstallation.id == activeInstallation.id) {
                        activeInstallation = updatedInstallation
                    }
                    coroutineScope.launch { observe.emit(InstallationEvent.DeviceAdded(installationId, deviceId)) }
                }
        }

        override fun onDeviceInactive(device: Device?) {
            val deviceId = device?.hostId() ?: return
            Timber.tag(TAG).i("Device $deviceId @ $installationId became inactive")
            // Removes the device only when present, e.g. {a, b} without b becomes {a}; an
            // installation no longer tracked is left alone.
            installations[installationId]
                ?.takeIf { it.deviceIds.contains(deviceId) }
                ?.let { it.copy(deviceIds = it.deviceIds - deviceId) }
                ?.also { updatedInstallation ->
                    installations[installationId] = updatedInstallation
                    if (updatedInstallation.id == activeInstallation.id) {
                        activeInstallation = updatedInstallation
                    }
                    coroutineScope.launch { observe.emit(InstallationEvent.DeviceRemoved(installationId, deviceId)) }
                }
        }
    }

    companion object {
        /**
         * Tag passed to Timber for this class's log messages.
         */
        private const val TAG = "Io.Dvlt.LightMyFire.InstallationManagerMeta"
    }
}
