/*
 * Mirrors an external topology of groups, systems and renderers, plus accessory devices from a
 * device manager, into three UUID-keyed model maps, and publishes a TopologyEvent on observe after
 * each model change. Construction first replays everything the underlying layers already hold
 * through the same listener used for live updates, and only then registers that listener. Raw
 * underlying objects are kept in private maps so node listeners can be detached on removal and
 * commands can find them by id. Renderers become devices only once their node reports
 * availability. Commands wrap underlying calls in Rx types that fail with IllegalArgumentException
 * for unknown ids.
 */
package io.zalvaro.blaze.common.lightmyfire.topology

import io.zalvaro.blaze.common.product.fromSerial
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.rx.extension.toMaybe
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.IMASlave4UEvent
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.cometogether.GroupManager
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceChanged
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.GroupAdded
import io.zalvaro.lightmyfire.topology.GroupChanged
import io.zalvaro.lightmyfire.topology.GroupRemoved
import io.zalvaro.lightmyfire.topology.SystemAdded
import io.zalvaro.lightmyfire.topology.SystemChanged
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.lightmyfire.topology.model.Group
import io.zalvaro.lightmyfire.topology.model.System
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.whatsup.HostMonitor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

/**
 * The public maps are replaced entry by entry through copy(), never mutated inside a model, and
 * each replacement is followed by an event on observe, so a subscriber reading a map after an
 * event sees the new value.
 */
class TopologyManagerMeta(private val mopTopology: Topology,
					private val blazeDeviceManager: DeviceManager,
					private val groupManager: GroupManager,
					private val imaSlave4UManager: IMASlave4UManager,
					private val hostMonitor: HostMonitor
) : TopologyManager {
	
	/**
	 * A PublishSubject only delivers events emitted after subscription, and the replay in init
	 * runs inside the constructor, so consumers must read the maps for the initial state.
	 */
	override val observe: PublishSubject<TopologyEvent> = PublishSubject.create()
	
	override val groups: MutableMap<UUID, Group> = mutableMapOf()
	override val systems: MutableMap<UUID, System> = mutableMapOf()
	/**
	 * Devices are stored, looked up and removed by host id, so at most one device exists per host.
	 */
	override val devices: MutableMap<UUID, Device> = mutableMapOf()
	
	private val mopGroups: MutableMap<UUID, io.zalvaro.masterofpuppets.Group> = mutableMapOf()
	private val mopSystems: MutableMap<UUID, io.zalvaro.masterofpuppets.System> = mutableMapOf()
	/**
	 * Raw objects keyed by node id; removal callbacks take them out here to clear their node
	 * listener, and the commands resolve ids through these maps.
	 */
	private val mopRenderers: MutableMap<UUID, Renderer> = mutableMapOf()
	
	/**
	 * One instance serves every registration below, so the replay and the live callbacks share
	 * exactly the same update logic.
	 */
	private val mopListener: TopologyListener = TopologyListener()

	/**
	 * Subscription to role and configuration events, assigned once in init.
	 */
	private val imaSlave4UWatcher: Disposable
	
	init {
		Timber.i("Initializing")

		// Import *already known* devices and existing topology from underlying layers

		// Make sure to import Blaze devices
		blazeDeviceManager.devices().values.forEach {
			// Only accessories survive onDeviceAdded, so this step adds devices with zero system
			// and group ids.
			mopListener.onDeviceAdded(it)
		}

		// As well as existing elements of the model
		mopTopology.renderers().forEach {
			// Renderers are replayed before systems, so an already available renderer becomes a
			// device whose systemId is UUID(0, 0) because mopSystems is still empty; onSystemAdded
			// below then copies the real system id onto it.
			mopListener.onRendererAdded(it)
		}

		mopTopology.systems().forEach {
			// groups is still empty at this point, so every system starts with groupId UUID(0, 0)
			// and gets its group from onGroupAdded and onSystemJoinedGroup below.
			mopListener.onSystemAdded(it)
		}

		mopTopology.groups().forEach {
			// onGroupAdded sets the group id on systems and devices already in the maps, and the
			// membership replay then fills in the groupLeader flag, which onGroupAdded leaves
			// unchanged.
			mopListener.onGroupAdded(it)

			// Import group memberships before registering the listeners below
			it.systems().forEach { system ->
				mopListener.onSystemJoinedGroup(system, it)
			}
		}

		// Once existing topology first-imported, register listeners for future updates
		mopTopology.setTopologyGroupListener(mopListener)
		mopTopology.setTopologySystemListener(mopListener)
		// Registering only after the replay keeps live callbacks from running against
		// half-imported maps.
		mopTopology.setTopologyRendererListener(mopListener)

		blazeDeviceManager.registerListener(mopListener)

		// Events are moved to the main thread before the handler touches the maps.
		imaSlave4UWatcher = imaSlave4UManager.observe
				.observeOn(AndroidSchedulers.mainThread())
				.filter {
					// Only these three event kinds can change a host's role; the handler rereads
					// the role from the manager rather than from the event.
					it is IMASlave4UEvent.RoleChanged
							|| it is IMASlave4UEvent.ConfigAdded
							|| it is IMASlave4UEvent.ConfigRemoved
				}
				.subscribe(mopListener::onIMASlave4UEvent)
	}
	
	//
	// MoP Node listener
	//
	
	private inner class NodeListener(val nodeId: UUID, val nodeType: Node.Type) : Node.NodeListener {

		/**
		 * Only SYSTEM nodes change the model; a null name is stored as an empty string.
		 */
		override fun onNameChanged(name: String?) {
			Timber.tag(TAG).i("Node name changed $nodeId ($nodeType) > $name")

			when (nodeType) {
				Node.Type.SYSTEM -> {
					// Names of systems not yet in the model are dropped, and no event is emitted.
					val system = systems[nodeId] ?: return

					// Update
					systems[nodeId] = system.copy(name = name ?: "")

					observe.onNext(SystemChanged(nodeId))
				}
				else -> {
					// Only system names are mirrored in the model
				}
			}

		}
		
		override fun onInvalidated() {
			Timber.tag(TAG).i("Node invalidated $nodeId ($nodeType)")
		}

		override fun onLastNodeQuit() {
			Timber.tag(TAG).i("Node became empty $nodeId ($nodeType)")
		}

		/**
		 * Only RENDERER nodes act here; each true creates or replaces the device for the
		 * renderer's host, and each false removes it.
		 */
		override fun onIsAvailableChanged(available: Boolean) {
			Timber.tag(TAG).i("Node availability $nodeId ($nodeType) > $available")
			
			when (nodeType) {
				Node.Type.RENDERER -> {

					// Get model from all layers
					val renderer = mopRenderers[nodeId] ?: return
					// A renderer with no host id or no id is ignored silently, leaving the model
					// untouched.
					val hostId = renderer.hostId() ?: return
					val rendererId = renderer.id() ?: return
					
					// DeviceRemoved is emitted even when no device existed for the host, and the
					// system is only updated when the removed device carried a system id that is
					// still modeled.
					if (!available) {
						// remove device
						val device = devices.remove(hostId)

						observe.onNext(DeviceRemoved(hostId))

						// update system
						device?.systemId?.let { systemId ->

							val system = systems[systemId] ?: return

							systems[systemId] = system.minusDevice(hostId)

							observe.onNext(SystemChanged(systemId))
						}
					} else {
						// add device...
						val mopSystem = mopSystems.values.firstOrNull { it.rendererIds().contains(nodeId) }
						// The system is found by scanning cached systems for one listing this
						// renderer id; with no match systemId is UUID(0, 0), so the systems lookup
						// below returns early and only DeviceAdded is emitted.
						val systemId = mopSystem?.id() ?: UUID(0, 0)

						// The group is the first cached group whose systems include systemId; e.g.
						// with systemId UUID(0, 0) and no matching group, syncGroupId is also
						// UUID(0, 0).
						val systemsGroup = mopGroups.values.firstOrNull { it.systems().any { it.id() == systemId } }
						val syncGroupId = systemsGroup?.id() ?: UUID(0, 0)

						// An unknown host or a missing serial yields an empty serial, which then
						// decides the product type and model name.
						val serial = hostMonitor.getHost(hostId)?.serialNumber() ?: ""

						val deviceProduct = ProductType.fromSerial(serial)

						val device = Device(
								hostId,
								rendererId,
								systemId,
								syncGroupId,
								renderer.name() ?: "",
								deviceProduct.modelName,
								serial,
							    imaSlave4UManager.roleOfHost(hostId).toGenericEnum(),
							    Device.SetupState.Finalized
						)

						// A second true for the same host overwrites the entry and emits
						// DeviceAdded again rather than DeviceChanged.
						devices[device.id] = device

						observe.onNext(DeviceAdded(device.id))
						
						// ...& update system
						val system = systems[systemId] ?: return
						
						// plusDevice adds the host to the system's devices; the event tells
						// subscribers that the system's device set changed.
						systems[systemId] = system.plusDevice(hostId)
					
						observe.onNext(SystemChanged(systemId))
					}
				}
				else -> {
					// Only renderers have an availability
				}
			}
		}
	}
	
	//
	// MoP Topology listeners
	//

	private inner class TopologyListener :  Topology.TopologyGroupListener,
									Topology.TopologySystemListener,
									Topology.TopologyRendererListener,
									DeviceManager.Listener {
		
		//
		// Groups
		//
		
		override fun onGroupAdded(mopGroup: io.zalvaro.masterofpuppets.Group?) {
			// Null callbacks from the underlying layer are ignored here and in every callback
			// below.
			mopGroup ?: return
			
			val groupId = mopGroup.id()

			Timber.tag(TAG).i("Group added $groupId")
			
			// Important to keep reference to the group
			// > to later unregister its listener in onGroupRemoved()
			mopGroups[groupId] = mopGroup
			
			// Map systems ids
			val systemsSet = mopGroup.systems().map { it.id() }.toSet()
			
			// Host ids of the group's renderers select which devices get this group id.
			val hostIdsSet = mopGroup.renderers().map { it.hostId() }.toSet()
			
			// add model
			val group = Group(groupId, systemsSet)
			// The group model holds only system ids; devices are linked through their own groupId
			// field.
			groups[groupId] = group

			observe.onNext(GroupAdded(groupId))

			// update systems
			systemsSet.mapNotNull { systems[it] }
					.filterNot { it.groupId == groupId }
					.forEach {
						val newSystem = it.copy(groupId = groupId)

						systems[it.id] = newSystem

						observe.onNext(SystemChanged(newSystem.id))
					}

			// update devices
			hostIdsSet.mapNotNull { devices[it] }
					.filterNot { it.groupId == groupId }
					.forEach {
						val newDevice = it.copy(groupId = groupId)

						devices[it.id] = newDevice

						observe.onNext(DeviceChanged(newDevice.id))
					}
			
			// listen to other elements
			val nodeId = mopGroup.id()
			val nodeType = mopGroup.type()
			// NodeListener acts only on SYSTEM names and RENDERER availability, so a group's
			// listener just logs; it is attached so it can be cleared in onGroupRemoved.
			mopGroup.setNodeListener(NodeListener(nodeId, nodeType))
		}
		
		override fun onGroupRemoved(mopGroup: io.zalvaro.masterofpuppets.Group?) {
			mopGroup ?: return
			
			val groupId = mopGroup.id()

			Timber.tag(TAG).i("Group removed $groupId")
			
			// Unregister node listener from mop object
			mopGroups.remove(groupId)?.setNodeListener(null)
			
			// Remove model
			groups.remove(groupId)

			observe.onNext(GroupRemoved(groupId))
		}
		
		/**
		 * Only models already present are updated; a missing group or system is skipped without an
		 * event.
		 */
		override fun onSystemJoinedGroup(mopSystem: io.zalvaro.masterofpuppets.System?, mopGroup: io.zalvaro.masterofpuppets.Group?) {
			mopSystem ?: return
			mopGroup ?: return
			
			val groupId = mopGroup.id()
			val systemId = mopSystem.id()
			
			Timber.tag(TAG).i("Joined group $systemId > $groupId")
			
			// update group model
			groups[groupId]?.let { group ->
				groups[groupId] = group.plusSystem(systemId)

				observe.onNext(GroupChanged(groupId))
			}

			// update system model
			systems[systemId]?.let { system ->
				systems[systemId] = system.copy(groupId = groupId, groupLeader = mopSystem.isGroupLeader)

				observe.onNext(SystemChanged(systemId))
			}

			// update devices
			val hostIdsSet = mopSystem.renderers().map { it.hostId() }.toSet()

			// As in onGroupAdded, devices already in the group are skipped to avoid no-op events.
			hostIdsSet.mapNotNull { devices[it] }
					.filterNot { it.groupId == groupId }
					.forEach {
						val newDevice = it.copy(groupId = groupId)

						devices[it.id] = newDevice

						observe.onNext(DeviceChanged(newDevice.id))
					}
		}

		override fun onSystemLeftGroup(mopSystem: io.zalvaro.masterofpuppets.System?, mopGroup: io.zalvaro.masterofpuppets.Group?) {
			mopSystem ?: return
			mopGroup ?: return
			
			val groupId = mopGroup.id()
			val systemId = mopSystem.id()
			
			Timber.tag(TAG).i("Left group $systemId > $groupId")
			
			// update group model
			groups[groupId]?.let { group ->
				groups[groupId] = group.minusSystem(systemId)

				observe.onNext(GroupChanged(groupId))
			}

			// update system model
			systems[systemId]?.let { system ->
				systems[systemId] = system.copy(groupId = UUID(0, 0), groupLeader = mopSystem.isGroupLeader)

				observe.onNext(SystemChanged(systemId))
			}

			// update devices
			val hostIdsSet = mopSystem.renderers().map { it.hostId() }.toHashSet()

			// Only devices still pointing at the group being left are reset, so a device already
			// moved to another group keeps its new id.
			hostIdsSet.mapNotNull { devices[it] }
					.filter { it.groupId == groupId }
					.forEach {
						val newDevice = it.copy(groupId = UUID(0, 0))

						devices[it.id] = newDevice

						observe.onNext(DeviceChanged(newDevice.id))
					}
		}

		//
		// Systems
		//
		
		override fun onSystemAdded(mopSystem: io.zalvaro.masterofpuppets.System?) {
			mopSystem ?: return
			
			val systemId = mopSystem.id()

			Timber.tag(TAG).i("System added $systemId")
			
			// Important to keep reference to the system
			// > to later unregister its listener in onSystemRemoved()
			mopSystems[systemId] = mopSystem
			
			// The group comes from an existing group model listing this system, else UUID(0, 0).
			val groupId = groups.values.firstOrNull { it.systemIds.contains(systemId) }?.id
					?: UUID(0, 0)
			
			val renderers = mopSystem.renderers()
			// Unavailable renderers get no host id here; when one later becomes available,
			// onIsAvailableChanged adds it through plusDevice.
			val availableRenderers = renderers.filter { it.isAvailable() }
			// Only consider renderers that are available before importing ids
			// | renderers that become available later are added through their node listener
			
			val hostIds = availableRenderers.map { it.hostId() }.toSet()
			
			// Type counts all renderers, available or not; e.g. two renderers with one available
			// give a Duo whose host set holds one id.
			val type = if (renderers.size > 1) {
				System.Type.Duo
			} else {
				System.Type.Solo
			}
			
			// add model
			val system = System(systemId, groupId, hostIds, type, mopSystem.name(), mopSystem.isGroupLeader)
			systems[systemId] = system

			observe.onNext(SystemAdded(systemId))
			
			// update devices
			hostIds.mapNotNull { devices[it] }
					.filterNot { it.systemId == systemId }
					.forEach {
						val newDevice = it.copy(systemId = systemId)

						devices[it.id] = newDevice

						observe.onNext(DeviceChanged(newDevice.id))
					}
			
			// listen to other elements
			val nodeId = mopSystem.id()
			val nodeType = mopSystem.type()
			// This listener mirrors later name changes of the system into the model.
			mopSystem.setNodeListener(NodeListener(nodeId, nodeType))
		}
		
		override fun onSystemRemoved(mopSystem: io.zalvaro.masterofpuppets.System?) {
			mopSystem ?: return
			
			val systemId = mopSystem.id()

			Timber.tag(TAG).i("System removed $systemId")
			
			// Unregister node listener from mop object
			mopSystems.remove(systemId)?.setNodeListener(null)
			
			// Remove model
			systems.remove(systemId)

			observe.onNext(SystemRemoved(systemId))
		}
		
		//
		// Renderers
		//

		override fun onRendererAdded(mopRenderer: Renderer?) {
			mopRenderer ?: return

			val rendererId = mopRenderer.id()
			val hostId = mopRenderer.hostId()

			Timber.tag(TAG).i("Renderer added $rendererId @ $hostId")

			// Register renderer in local cache...
			mopRenderers[rendererId] = mopRenderer
			
			// ... yet don't update the device model until renderer is first
			// sent available

			// In some cases, renderer may already be available
			// > trigger the node listener manually
			val nodeListener = NodeListener(mopRenderer.id(), mopRenderer.type())

			// The listener is attached before reading isAvailable, and an available renderer then
			// runs the same creation path as a live availability change.
			mopRenderer.setNodeListener(nodeListener)

			if (mopRenderer.isAvailable) {
				nodeListener.onIsAvailableChanged(true)
			}
		}
		
		override fun onRendererRemoved(mopRenderer: Renderer?) {
			mopRenderer ?: return

			val rendererId = mopRenderer.id()
			val hostId = mopRenderer.hostId()
			
			Timber.tag(TAG).i("Renderer removed $rendererId @ $hostId")

			// Remove renderer from local cache
			mopRenderers.remove(rendererId)
					?.setNodeListener(null)

			// update device model
			val device = devices.remove(hostId)

			observe.onNext(DeviceRemoved(hostId))

			// update parent system, if any
			val system = device?.systemId?.let(systems::get)

			system?.let {
				systems[system.id] = it.minusDevice(hostId)

				observe.onNext(SystemChanged(system.id))
			}
		}

		//
		// Classical installed devices
		// (Blaze)
		//

		override fun onDeviceAdded(device: io.zalvaro.blaze.installation.Device?) {
			device ?: return

			// Devices without an installation client or host id are ignored.
			val installationClient = device.installationClient() ?: return
			val hostId = installationClient.hostId() ?: return
			val serialNumber = installationClient.serialNumber() ?: ""
			val deviceName = installationClient.name() ?: ""

			val deviceProduct = ProductType.fromSerial(serialNumber)

			// The product type derived from the serial decides; renderers reach the model only
			// through availability.
			if (deviceProduct !is ProductType.Accessory) {
				// only accessories are added through this mechanism
				return
			}

			// Accessories never belong to a system or group, so all three ids are UUID(0, 0) and
			// the role is Unknown.
			val accessory = Device(
					hostId,
					UUID(0, 0),
					UUID(0, 0),
					UUID(0, 0),
					deviceName,
					deviceProduct.modelName,
					serialNumber,
					Device.Role.Unknown,
					Device.SetupState.Finalized
			)

			devices[accessory.id] = accessory

			observe.onNext(DeviceAdded(accessory.id))
		}

		override fun onDeviceRemoved(device: io.zalvaro.blaze.installation.Device?) {
			device ?: return

			val installationClient = device.installationClient() ?: return
			val hostId = installationClient.hostId() ?: return
			// Unlike onDeviceAdded, a missing serial here stops removal instead of falling back to
			// an empty string.
			val serialNumber = installationClient.serialNumber() ?: return

			val deviceProduct = ProductType.fromSerial(serialNumber)

			if (deviceProduct !is ProductType.Accessory) {
				return
			}

			devices.remove(hostId)

			observe.onNext(DeviceRemoved(hostId))
		}

		override fun onDeviceListCleared() {
			// filter and map build separate lists before any removal, so forEach never iterates
			// the map it removes from; only accessories are removed.
			devices.values
					.filter { it.getProductType() is ProductType.Accessory }
					.map { it.id }
					.forEach {
						devices.remove(it)

						observe.onNext(DeviceRemoved(it))
					}
		}

		fun onIMASlave4UEvent(event: IMASlave4UEvent) {
			val hostId = event.hostId

			// Events for hosts without a device model are dropped.
			val device = devices[hostId] ?: return

			// A host with no role becomes Device.Role.Unknown.
			val role = imaSlave4UManager.roleOfHost(hostId)?.toGenericEnum() ?: Device.Role.Unknown

			// Updated device model
			devices[hostId] = device.copy(role = role)

			observe.onNext(DeviceChanged(hostId))
		}
	}
	
	//
	// Commands
	//
	
	override fun setDeviceName(deviceId: UUID, name: String): Completable {
		// Always fails on subscription; nothing is changed.
		return Completable.error(UnsupportedOperationException("Setting device name is unsupported on meta clients (deviceId = $deviceId)"))
	}
	
	override fun setDeviceRole(deviceId: UUID, role: Device.Role): Completable {
		// The device id is passed as the host id, matching the host-id keys of devices.
		return imaSlave4UManager.setRoleOfHost(role.toMetaRole(), deviceId)
	}

	override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable {
		return Completable.error(UnsupportedOperationException("Setting device setup state is unsupported on meta clients (deviceId = $deviceId)"))
	}
	
	override fun setSystemName(systemId: UUID, name: String): Completable {
		// defer postpones the lookup to subscription, so an unknown id arrives as onError rather
		// than a thrown exception.
		return Completable.defer {
			
			val system = mopSystems[systemId]
					?: throw IllegalArgumentException("Could not find meta system of $systemId")
			
			// An unchanged name completes at once without starting a task.
			if (system.name() == name) {
				return@defer Completable.complete()
			}
			
			// The rename runs as a system creation with the same renderers and the new name.
			val task = SystemCreator.create(name, system.renderers())
				.toObservableTask()
			
			return@defer task.ignoreElements()
		}
	}

	override fun createStereoSystem(
			systemName: String,
			leftRendererId: UUID,
			rightRendererId: UUID
	): Completable {

		// The lookups run at subscription, and a missing renderer fails the Completable with
		// IllegalArgumentException.
		return Single.fromCallable {
					val mopRendererLeft = mopRenderers[leftRendererId]
							?: throw java.lang.IllegalArgumentException("Could not find meta renderer for left: $leftRendererId")

					val mopRendererRight = mopRenderers[rightRendererId]
							?: throw java.lang.IllegalArgumentException("Could not find meta renderer for right: $rightRendererId")

					listOf(mopRendererLeft, mopRendererRight)
				}
				.flatMapCompletable { renderers ->
					SystemCreator.createWithRole(
							systemName,
							renderers,
							renderers.first().id(),
							Configuration.Role.FRONT_LEFT
					)
					.toObservableTask()
					.ignoreElements()
				}
	}

	/**
	 * The renderer is moved into a new single-renderer system with the given name.
	 */
	override fun splitFromSystem(rendererId: UUID, name: String): Completable {
		
		return Single.fromCallable {
			
					mopRenderers[rendererId]
							?: throw IllegalArgumentException("Could not find meta renderer for $rendererId")
				}
				.flatMapCompletable { mopRenderer ->
					SystemCreator.create(name, listOf(mopRenderer))
							.toObservableTask()
							.ignoreElements()
				}
	}
	
	/**
	 * The result is the id of the group returned by the join task.
	 */
	override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> {
		return Single.fromCallable {
					
					val system = mopSystems[systemId]
							?: throw IllegalArgumentException("Could not find meta system for $systemId")
					
					val group = mopGroups[groupId]
							?: throw IllegalArgumentException("Could not find meta group for $groupId")
					
					groupManager.join(listOf(system), group)
				}
				.flatMapMaybe { task ->
					task.toMaybe()
				}
				.map { mopGroup ->
					mopGroup.id()
				}
				.toSingle(UUID(0, 0))
	}

	/**
	 * Same pattern as joinGroup; an empty result also gives UUID(0, 0).
	 */
	override fun ejectFromGroup(systemId: UUID): Single<UUID> {
		return Single.fromCallable {
					
					val system = mopSystems[systemId]
							?: throw IllegalArgumentException("Could not find meta system for $systemId")
					
					groupManager.eject(system)
				}
				.flatMapMaybe { task ->
					task.toMaybe()
				}
				.map { mopGroup ->
					mopGroup.id()
				}
				.toSingle(UUID(0, 0))
	}
	
	/**
	 * Same pattern as joinGroup, applied to the group's leader; an empty result also gives UUID(0,
	 * 0).
	 */
	override fun ejectGroupLeader(groupId: UUID): Single<UUID> {
		return Single.fromCallable {
					
					val group = mopGroups[groupId]
							?: throw IllegalArgumentException("Could not find meta group for $groupId")
					
					groupManager.ejectLeader(group)
				}
				.flatMapMaybe { task ->
					task.toMaybe()
				}
				.map { mopGroup ->
					mopGroup.id()
				}
				.toSingle(UUID(0, 0))
	}
	
	//
	// Misc
	//
	
	companion object {
		/**
		 * Every log call in the listeners is tagged with this value.
		 */
		private const val TAG = "TopologyManagerMeta"
	}
}
