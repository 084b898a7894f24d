/*
 * Keeps an in-memory mirror of the device, renderer, system and group topology and turns every
 * change into an event on one PublishSubject. The constructor registers as a listener on the
 * device manager and on GlobalTopology, then replays the nodes that already exist through the same
 * add callbacks, so the maps and events come from a single path. Each group gets its own
 * PlaybackSourceManagerImp, whose source events are merged into one shared subject, and a
 * NodeListener that tags per-node changes with the node id. Rename, split, eject and join requests
 * are returned as cold Rx types that do nothing until subscribed.
 */
package io.zalvaro.blaze.topology

import io.zalvaro.blaze.installation.Device
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.base.PlaybackSourceEvent
import io.zalvaro.blaze.playback.base.PlaybackSourceManager
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp
import io.zalvaro.blaze.utils.crashlytics.nonfatal.SystemCreatorOperation
import io.zalvaro.blaze.utils.crashlytics.nonfatal.throwNonFatalExceptionIfNeeded
import io.zalvaro.cometogether.GroupManager
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.masterofpuppets.GlobalTopology
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class BlazeTopologyManagerImp(
    private val topology: Topology,
    private val deviceManager: DeviceManager,
    private val groupManager: GroupManager
) : BlazeTopologyManager, GlobalTopology.GroupListener, GlobalTopology.SystemListener, GlobalTopology.RendererListener, DeviceManager.Listener {

    /**
     * Every map is keyed by node id (device host id for devices) and is written only by the
     * listener callbacks below, so callers see the topology as last reported.
     */
    override val devices: MutableMap<UUID, Device> = mutableMapOf()
    override val groups: MutableMap<UUID, Group> = mutableMapOf()
    override val systems: MutableMap<UUID, System> = mutableMapOf()
    override val renderers: MutableMap<UUID, Renderer> = mutableMapOf()
    override val playbackManagers: MutableMap<UUID, PlaybackSourceManager> = mutableMapOf()

    /**
     * Holds the playback manager the app treats as active; starts as the empty implementation so
     * it is never null.
     */
    override var activePlayback: PlaybackSourceManager = EmptyPlaybackSourceManagerImp()
        set(value) {
            field = value
            // Emits on every assignment, even when the same manager is assigned again.
            observeTopologyEvents.onNext(ActiveSystemChanged(value.nodeId))
        }

    override val observeTopologyEvents = PublishSubject.create<TopologyEvent>()
    override val observeSourceEvents = PublishSubject.create<PlaybackSourceEvent>()

    /**
     * Keeps only events whose source is the active source of its own node's manager; an event from
     * a node with no manager in playbackManagers is dropped because the comparison is then against
     * null.
     */
    override val observeActiveSourceEvents: Observable<PlaybackSourceEvent>
        get() = observeSourceEvents.filter { event ->
            playbackManagers[event.source.info.nodeId]?.activeSource?.info?.id == event.source.info.id
        }

    /**
     * Each listener is registered before its snapshot is replayed, so a node can arrive twice; the
     * add handlers replace map entries, which makes that harmless. Renderers are loaded before
     * systems and systems before groups.
     */
    init {
        deviceManager.registerListener(this)
        for (device in deviceManager.devices().values) {
            onDeviceAdded(device)
        }

        GlobalTopology.registerRendererListener(this)
        for (renderer in GlobalTopology.renderers()) {
            onRendererAdded(renderer)
        }

        GlobalTopology.registerSystemListener(this)
        for (system in GlobalTopology.systems()) {
            onSystemAdded(system)
        }

        GlobalTopology.registerGroupListener(this)
        for (group in GlobalTopology.groups()) {
            onGroupAdded(group)
        }
    }

    /**
     * When the name already matches, this completes at once without starting a SystemCreator.
     */
    override fun renameSystem(system: System, name: String): Completable {
        if (system.name() == name) {
            return Completable.complete()
                .doOnComplete { DvltLog.i(TAG, "System ${system.id()} was already named $name") }
        }

        // The SystemCreator below is built when this Completable is built, before any
        // subscription; the system is re-created over its current renderers under the new name.
        return Completable.create(object : CompletableOnSubscribe, SystemCreator.Listener {
            private val systemCreator = SystemCreator.create(name, system.renderers())
            private var emitter: CompletableEmitter? = null

            override fun subscribe(emitter: CompletableEmitter) {
                this.emitter = emitter
                systemCreator.registerListener(this)
                systemCreator.start()
            }

            override fun onStepChanged(step: SystemCreator.Step) {
                // Model info comes from the host of the first renderer; with no renderers it is
                // null and is passed on as such.
                val errorInfo = system.renderers().firstOrNull()?.let { renderer ->
                    this@BlazeTopologyManagerImp.modelInfoOfHost(renderer.hostId())
                }
                step.throwNonFatalExceptionIfNeeded(SystemCreatorOperation.RENAME, errorInfo)

                // tryOnError is used so a failure step arriving after the subscriber has gone is
                // not raised as an undeliverable error. Steps not listed are progress steps and
                // are ignored until DONE.
                when (step) {
                    SystemCreator.Step.SYSTEM_CREATION_FAILED,
                    SystemCreator.Step.DEVICES_NOT_FOUND,
                    SystemCreator.Step.CANCELLING,
                    SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE
                    -> emitter?.tryOnError(Exception("Failed to create system: $step"))
                    // A rename keeps the existing layout, so a prompt for user interaction is
                    // treated as a failure here.
                    SystemCreator.Step.WAITING_FOR_FRONT_LEFT_INTERRACTION
                    -> emitter?.tryOnError(Exception("Unexpected event: $step"))
                    SystemCreator.Step.DONE -> emitter?.onComplete()
                    else -> {}
                }
            }
        })
            .doOnSubscribe { DvltLog.i(TAG, "Renaming system ${system.name()} ${system.id()} to $name") }
            .doOnError { DvltLog.e(TAG, "Could not rename system: ${it.message}") }
            .doOnComplete { DvltLog.i(TAG, "Successfully renamed system ${system.id()} to $name") }
    }

    /**
     * Builds a one-renderer system with the MONO role, passing the renderer's own id to
     * createWithRole.
     */
    private fun createSoloSystem(name: String, renderer: Renderer): Completable {
        return Completable.create(object : CompletableOnSubscribe, SystemCreator.Listener {
            private val systemCreator = SystemCreator.createWithRole(name, listOf(renderer), renderer.id(), Configuration.Role.MONO)
            private var emitter: CompletableEmitter? = null

            override fun subscribe(emitter: CompletableEmitter) {
                this.emitter = emitter
                systemCreator.registerListener(this)
                systemCreator.start()
            }

            override fun onStepChanged(step: SystemCreator.Step) {
                // Step outcomes are reported under the SPLIT operation, as this is only called
                // from splitSystem.
                step.throwNonFatalExceptionIfNeeded(
                    SystemCreatorOperation.SPLIT,
                    this@BlazeTopologyManagerImp.modelInfoOfHost(renderer.hostId())
                )
                when (step) {
                    SystemCreator.Step.SYSTEM_CREATION_FAILED,
                    SystemCreator.Step.DEVICES_NOT_FOUND,
                    SystemCreator.Step.CANCELLING,
                    SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE
                    -> emitter?.tryOnError(Exception("Failed to create system: $step"))
                    // Unlike a rename, any front left or front right configuration step fails a
                    // solo creation.
                    SystemCreator.Step.CONFIGURING_FRONT_LEFT,
                    SystemCreator.Step.CONFIGURING_FRONT_RIGHT,
                    SystemCreator.Step.WAITING_FOR_FRONT_LEFT_INTERRACTION
                    -> emitter?.tryOnError(Exception("Unexpected event: $step"))
                    SystemCreator.Step.DONE -> emitter?.onComplete()
                    else -> {}
                }
            }
        })

            .doOnSubscribe { DvltLog.i(TAG, "Creating solo system $name for ${renderer.id()} @ ${renderer.hostId()}") }
            .doOnError { DvltLog.e(TAG, "Could not create solo system: ${it.message}") }
            .doOnComplete { DvltLog.i(TAG, "Successfully created solo system $name for ${renderer.id()} @ ${renderer.hostId()}") }
    }

    /**
     * Renderers are split one after another, never in parallel. With delayed errors, a failing
     * entry does not stop the rest: for three entries whose second id is unknown, the first and
     * third still get solo systems and the Completable fails only after the third finishes. An
     * empty map completes immediately.
     */
    override fun splitSystem(rendererNames: Map<UUID, String>): Completable {

        return Observable.fromIterable(rendererNames.entries)
            .concatMapCompletableDelayError { (id, name) ->
                renderers[id]?.let { renderer ->
                    createSoloSystem(name, renderer)
                } ?: Completable.error(Exception("Could not find a renderer with id $id"))
            }
            .doOnSubscribe { DvltLog.i(TAG, "System split requested") }
            .doOnError { DvltLog.e(TAG, "Could not split system: ${it.message}") }
            .doOnComplete { DvltLog.i(TAG, "Successfully split system") }
    }

    /**
     * Only the id is captured for logging; the ejection itself runs when subscribed.
     */
    override fun ejectSystem(system: System): Single<UUID> {
        val id = system.id()

        // An empty task result becomes UUID(0, 0) rather than an error. subscribeOn puts the
        // groupManager call on the main thread, and observeOn delivers the result there too; the
        // three group operations share this shape.
        return maybeFromTask { groupManager.eject(system) }.map { it.id() }.toSingle(UUID(0, 0))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Requesting system $id to be ejected") }
            .doOnSuccess { DvltLog.i(TAG, "System $id was ejected. Residual group: $it") }
            .doOnError { DvltLog.e(TAG, "Failed to eject $id", it) }
    }

    /**
     * Succeeds with the id of the resulting group, which need not be the id of the group passed
     * in.
     */
    override fun joinGroup(group: Group, systemList: List<System>): Single<UUID> {
        val id = group.id()
        val systemIds = systemList.map { it.id() }

        return maybeFromTask { groupManager.join(systemList, group) }.map { it.id() }.toSingle(UUID(0, 0))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Requesting join on Group $id for $systemIds") }
            .doOnSuccess { DvltLog.i(TAG, "Group join successful on $it") }
            .doOnError { DvltLog.e(TAG, "Group join fail on group $id for $systemIds", it) }
    }

    /**
     * Succeeds with the id of the group that remains after the leader leaves.
     */
    override fun ejectGroupLeader(group: Group): Single<UUID> {
        val id = group.id()
        return maybeFromTask { groupManager.ejectLeader(group) }.map { it.id() }.toSingle(UUID(0, 0))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Group leader ejection requested for group $id") }
            .doOnSuccess { DvltLog.i(TAG, "Group leader successfully ejected. New group is $it") }
            .doOnError { DvltLog.e(TAG, "Group leader ejection failed for group $id", it) }
    }

    /**
     * Each group gets a fresh playback manager whose events are forwarded into the shared
     * observeSourceEvents subject.
     */
    override fun onGroupAdded(group: Group) {
        DvltLog.i(TAG, "Group added: ${group.name()} - ${group.id()}")

        val playbackSourceManager = PlaybackSourceManagerImp(group)

        playbackSourceManager.observeSourceEvents.subscribe(observeSourceEvents::onNext)

        // If the id was already known, the replaced manager is released and the old group's node
        // listener is cleared before the new listener is set, so one id never has two live
        // managers or listeners.
        playbackManagers.put(group.id(), playbackSourceManager)?.release()
        groups.put(group.id(), group)?.setNodeListener(null)
        group.setNodeListener(NodeListener(group.id()))

        observeTopologyEvents.onNext(GroupAdded(group.id()))
    }

    /**
     * Active playback is reset before the GroupRemoved event, so subscribers see
     * ActiveSystemChanged first.
     */
    override fun onGroupRemoved(group: Group) {
        DvltLog.i(TAG, "Group removed: ${group.name()} - ${group.id()}")

        if (activePlayback.nodeId == group.id()) {
            activePlayback = EmptyPlaybackSourceManagerImp()
        }

        // Removing an unknown id is a no-op apart from the event, which is emitted regardless.
        playbackManagers.remove(group.id())?.release()
        groups.remove(group.id())?.setNodeListener(null)

        observeTopologyEvents.onNext(GroupRemoved(group.id()))
    }

    /**
     * Membership is not stored in any map here; it is only forwarded as an event.
     */
    override fun onSystemJoinedGroup(system: System, group: Group) {
        DvltLog.i(TAG, "System ${system.name()} ${system.id()} joined ${group.name()} ${group.id()}")
        observeTopologyEvents.onNext(SystemJoinedGroup(group.id(), system.id()))
    }

    override fun onSystemLeftGroup(system: System, group: Group) {
        DvltLog.i(TAG, "System ${system.name()} ${system.id()} left ${group.name()} ${group.id()}")
        observeTopologyEvents.onNext(SystemLeftGroup(group.id(), system.id()))
    }

    /**
     * A re-added system id replaces the stored one and detaches the previous object's listener.
     */
    override fun onSystemAdded(system: System) {
        DvltLog.i(TAG, "System added: ${system.name()} - ${system.id()}")

        systems.put(system.id(), system)?.setNodeListener(null)
        system.setNodeListener(NodeListener(system.id()))

        observeTopologyEvents.onNext(SystemAdded(system.id()))
    }

    override fun onSystemRemoved(system: System) {
        DvltLog.i(TAG, "System removed: ${system.name()} - ${system.id()}")

        systems.remove(system.id())?.setNodeListener(null)

        observeTopologyEvents.onNext(SystemRemoved(system.id()))
    }

    /**
     * Only logged; no event is emitted for identification requests.
     */
    override fun onRendererIdentificationRequested(renderer: Renderer) {
        DvltLog.i(TAG, "Identification requested on: ${renderer.name()} - ${renderer.id()} @ ${renderer.hostId()}")
    }

    /**
     * Same replace-and-detach rule as systems, keyed by renderer id.
     */
    override fun onRendererAdded(renderer: Renderer) {
        DvltLog.i(TAG, "Renderer added: ${renderer.name()} - ${renderer.id()} @ ${renderer.hostId()}")

        renderers.put(renderer.id(), renderer)?.setNodeListener(null)
        renderer.setNodeListener(NodeListener(renderer.id()))

        observeTopologyEvents.onNext(RendererAdded(renderer.id()))
    }

    override fun onRendererRemoved(renderer: Renderer) {
        DvltLog.i(TAG, "Renderer removed: ${renderer.name()} - ${renderer.id()} @ ${renderer.hostId()}")

        renderers.remove(renderer.id())?.setNodeListener(null)

        observeTopologyEvents.onNext(RendererRemoved(renderer.id()))
    }

    /**
     * Devices are keyed by their installation client's host id, and a repeated host id overwrites
     * the earlier device.
     */
    override fun onDeviceAdded(device: Device) {
        val uuid = device.installationClient().hostId()
        val serialNumber = device.installationClient().serialNumber()

        DvltLog.i(TAG, "Device added: $uuid $serialNumber")

        devices[uuid] = device

        observeTopologyEvents.onNext(DeviceAdded(uuid))
    }

    /**
     * Removal is by host id, so it removes whichever device is currently stored under that id.
     */
    override fun onDeviceRemoved(device: Device) {
        val uuid = device.installationClient().hostId()
        val serialNumber = device.installationClient().serialNumber()

        DvltLog.i(TAG, "Device removed: $uuid $serialNumber")

        devices.remove(uuid)

        observeTopologyEvents.onNext(DeviceRemoved(uuid))
    }

    /**
     * Rebuilds the map from the device manager's current list, using that list's own keys, and
     * emits one DeviceListCleared instead of a DeviceAdded per device.
     */
    override fun onDeviceListCleared() {
        DvltLog.i(TAG, "Device list cleared")

        devices.clear()

        deviceManager.devices().forEach { entry ->
            val uuid = entry.key
            val serialNumber = entry.value.installationClient().serialNumber()
            DvltLog.i(TAG, "Device added: $uuid $serialNumber")
            devices[uuid] = entry.value
        }

        observeTopologyEvents.onNext(DeviceListCleared())
    }

    /**
     * One instance per node, holding the id it was created for; each callback becomes a
     * TopologyEvent carrying that id, so subscribers can tell which node changed.
     */
    private inner class NodeListener(private val nodeId: UUID) : Node.NodeListener {
        override fun onNameChanged(name: String) {
            observeTopologyEvents.onNext(NameChanged(name, nodeId))
        }

        override fun onInvalidated() {
            observeTopologyEvents.onNext(Invalidated(nodeId))
        }

        override fun onLastNodeQuit() {
            observeTopologyEvents.onNext(LastNodeQuit(nodeId))
        }

        override fun onIsAvailableChanged(available: Boolean) {
            observeTopologyEvents.onNext(IsAvailableChanged(available, nodeId))
        }
    }

    companion object {
        /**
         * Tag used for every log line from this class.
         */
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Topology.BlazeTopologyManagerImp")
    }
}
