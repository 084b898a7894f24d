/*
 * Mirrors a device topology reported by the Topology, DeviceManager, ConfigurationManager and
 * SynchronizabilityMonitor sources into Group, System and Device maps, and emits a plain event and
 * a Configured event on observe for each change. The maps are written only inside the private
 * listener classes. TopologyListener handles groups, systems, renderers and accessory devices,
 * NodeListener handles renderer availability and system renames, IMASUListener applies roles, and
 * SyncListener sets sync families. The init block replays the current state through these same
 * callbacks before registering them, so startup and live updates build entries the same way. Write
 * operations go through SystemCreator or Topology, and the maps change only when the resulting
 * callbacks arrive.
 */
package io.zalvaro.lightmyfire.meta.topology

import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredDeviceRemoved
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredGroupRemoved
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemAdded
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemChanged
import io.zalvaro.lightmyfire.core.topology.ConfiguredSystemRemoved
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceChanged
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.GroupChanged
import io.zalvaro.lightmyfire.core.topology.GroupRemoved
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.SystemChanged
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.SyncFamily
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toSingle
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.whatsup.HostMonitor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The published groups, systems and devices maps are derived models. The private mop maps keep the
 * source objects that commands need and that membership lookups scan.
 */
class TopologyManagerMeta(
  private val mopTopology: Topology,
  private val blazeDeviceManager: DeviceManager,
  private val synchronizabilityMonitor: SynchronizabilityMonitor,
  private val imasuManager: ConfigurationManager,
  private val hostMonitor: HostMonitor
) : TopologyManager {

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Definition
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  companion object {
    private const val TAG = "TopologyManagerMeta"
  }

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Observation
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  override val observe: PublishSubject<TopologyEvent> = PublishSubject.create()

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Status
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  override val groups = mutableMapOf<UUID, Group>()
  /**
   * Keyed by system id. Each System carries its own devices map, keyed by device host id, which
   * toSystemDevices and plusDevice rebuild.
   */
  override val systems = mutableMapOf<UUID, System>()
  /**
   * Keyed by host id, not renderer id. Accessory devices enter with rendererId, systemId and
   * groupId all set to UUID(0, 0).
   */
  override val devices = mutableMapOf<UUID, Device>()

  /**
   * Keyed by each source object's id(). These maps hold the objects that SystemCreator and
   * mopTopology calls are given.
   */
  private val mopGroups = mutableMapOf<UUID, io.zalvaro.masterofpuppets.Group>()
  private val mopSystems = mutableMapOf<UUID, io.zalvaro.masterofpuppets.System>()
  /**
   * Keyed by renderer id. Device.rendererId is the link from a Device back to its renderer for
   * system creation.
   */
  private val mopRenderers = mutableMapOf<UUID, Renderer>()

  /**
   * A single instance serves as the group, system and renderer listener as well as the
   * DeviceManager listener.
   */
  private val mopListener = TopologyListener()

  /**
   * Keyed by host id so entries line up with devices keys. The listeners are kept so they can be
   * unregistered when the service goes away.
   */
  private val imasuConfigurations = mutableMapOf<UUID, Configuration>()
  private val imasuConfigurationListeners = mutableMapOf<UUID, IMASUConfigurationListener>()
  private val imasuListener = IMASUListener()

  private var syncMap = mapOf<UUID, List<UUID>>()
  private val syncListener = SyncListener()

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Initialization
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  init {
    Timber.i("Initializing")

    // The replay order matters. Accessories come first; renderers next, so available ones become
    // Devices; systems after that, because toSystemDevices reads devices; groups last, because
    // their handlers rewrite existing systems.
    blazeDeviceManager.devices().values.forEach(mopListener::onDeviceAdded)
    // onRendererAdded immediately feeds the renderer's current availability into its NodeListener,
    // so available renderers turn into Device entries here.
    mopTopology.renderers().forEach(mopListener::onRendererAdded)
    mopTopology.systems().forEach(mopListener::onSystemAdded)
    mopTopology.groups().forEach { group ->
      mopListener.onGroupAdded(group)
      // The membership is replayed per system because onSystemJoinedGroup also records
      // isGroupLeader, which onGroupAdded does not set.
      group.systems().forEach {
        mopListener.onSystemJoinedGroup(it, group)
      }
    }
    // Listeners are attached only after the snapshot above has been replayed into the maps.
    mopTopology.setTopologyGroupListener(mopListener)
    mopTopology.setTopologySystemListener(mopListener)
    mopTopology.setTopologyRendererListener(mopListener)
    blazeDeviceManager.registerListener(mopListener)

    // Devices already exist at this point, so onServiceAdded's immediate onRoleChanged call can
    // apply each role.
    imasuManager.services().forEach(imasuListener::onServiceAdded)
    imasuManager.registerListener(imasuListener)

    // syncMap is built from systems.keys, so it has to run after the systems replay. Called any
    // earlier, it would produce an empty map.
    syncListener.onSynchronizationsChanged()
    synchronizabilityMonitor.registerListener(syncListener)
  }

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Private Classes
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  private inner class NodeListener(val nodeId: UUID, val nodeType: Node.Type) : Node.NodeListener {

    /**
     * Only SYSTEM nodes are updated; renames of groups and renderers are only logged. A null name
     * is stored as an empty string.
     */
    override fun onNameChanged(name: String?) {
      Timber.tag(TAG).i("Node name changed $nodeId ($nodeType) > $name")
      if (nodeType == Node.Type.SYSTEM) {
        systems[nodeId]?.let { system ->
          systems[nodeId] = system.copy(
            name = name ?: ""
          )
          observe.onNext(SystemChanged(nodeId))
          observe.onNext(ConfiguredSystemChanged(nodeId))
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
     * Only RENDERER nodes act on this. An unavailable renderer removes its Device, and an
     * available one builds its Device from scratch.
     */
    override fun onIsAvailableChanged(available: Boolean) {
      Timber.tag(TAG).i("Node availability $nodeId ($nodeType) > $available")
      if (nodeType == Node.Type.RENDERER) {

        if (!available) {
          // Removes the first device whose rendererId matches. The renderer stays in mopRenderers,
          // so the refresh below rebuilds that system entry as a placeholder with null role, name
          // and serial.
          devices.values.firstOrNull { it.rendererId == nodeId }?.let { device ->
            devices.remove(device.id)?.let {
              observe.onNext(DeviceRemoved(it.id))
              observe.onNext(ConfiguredDeviceRemoved(it.id))

              refreshSystemDevices(it.systemId)
            }
          }
          return
        }

        // Returns without change if the renderer is not tracked or if its hostId or id is null.
        mopRenderers[nodeId]?.let { renderer ->

          val hostId = renderer.hostId() ?: return
          val rendererId = renderer.id() ?: return
          val isLeader = renderer.isSystemLeader()

          val system = mopSystems.values.firstOrNull {
            it.containsRenderer(nodeId)
          }
          // The system and group are found by scanning the mop maps with containsRenderer. UUID(0,
          // 0) is used when no system or group contains the renderer.
          val systemId = system?.id() ?: UUID(0, 0)

          val group = mopGroups.values.firstOrNull {
            it.containsRenderer(nodeId)
          }
          val groupId = group?.id() ?: UUID(0, 0)

          // The serial comes from the host monitor, with an empty string when the host is unknown.
          // ProductType is derived from it and supplies the model name and features.
          val host = hostMonitor.getHost(hostId)
          val serial = host?.serialNumber() ?: ""
          val productType = ProductType.fromSerial(serial)

          val device = Device(
            id = hostId,
            rendererId = rendererId,
            systemId = systemId,
            groupId = groupId,
            isSystemLeader = isLeader,
            name = renderer.name() ?: "",
            modelName = productType.genericModelName,
            serial = serial,
            role = imasuConfigurations[hostId]?.role()?.toGenericEnum() ?: Device.Role.Unknown,
            availableFeatures = productType.availableDeviceFeatures(),
            setupState = Device.SetupState.Finalized, // Assuming fully setup
          )

          // This overwrites any entry with the same host id. A renderer that becomes available
          // again therefore replaces its Device and re-emits Added events.
          devices[device.id] = device

          observe.onNext(DeviceAdded(device.id))
          observe.onNext(ConfiguredDeviceAdded(device.id))

          // Rebuilds the owning system's device entries so they carry this device's new name,
          // serial and role.
          refreshSystemDevices(systemId)
        }
      }
    }

    /**
     * Does nothing if the system is unknown. If only the mop system is missing, the system's
     * devices become an empty map. Changed events are emitted even when nothing differs.
     */
    private fun refreshSystemDevices(systemId: UUID) {
      val system = systems[systemId] ?: return
      val mopSystem = mopSystems[systemId]
      val renderers = mopSystem?.rendererIds()?.mapNotNull(mopRenderers::get)
      val systemDevices = renderers?.toSystemDevices() ?: mapOf()
      systems[systemId] = system.copy(devices = systemDevices)

      observe.onNext(SystemChanged(systemId))
      observe.onNext(ConfiguredSystemChanged(systemId))
    }
  }

  /**
   * Translates topology and installation callbacks into map updates. Incoming null objects are
   * ignored.
   */
  private inner class TopologyListener :
    Topology.TopologyGroupListener,
    Topology.TopologySystemListener,
    Topology.TopologyRendererListener,
    DeviceManager.Listener {

    // GROUP LISTENER

    override fun onGroupAdded(mopGroup: io.zalvaro.masterofpuppets.Group?) {
      mopGroup ?: return

      val groupId = mopGroup.id()
      Timber.tag(TAG).i("Group added $groupId")

      // The source group is stored first, so that containsRenderer scans in NodeListener can find
      // it.
      mopGroups[groupId] = mopGroup

      // Gather group's content

      val systemIds = mopGroup.systems().map { it.id() }.toSet()
      // Renderer host ids are used because the devices map is keyed by host id.
      val renderersHostIds = mopGroup.renderers().map { it.hostId() }.toSet()

      // Create group

      groups[groupId] = Group(
        id = groupId,
        systemIds = systemIds
      )

      observe.onNext(GroupAdded(groupId))
      observe.onNext(ConfiguredGroupAdded(groupId))

      // Systems are now context of group

      systemIds.mapNotNull(systems::get)
        .filter { it.groupId != groupId }
        .forEach {
          // Only known systems whose groupId differs are rewritten. For example, a system already
          // pointing at this group emits no event.
          val system = it.copy(groupId = groupId)
          systems[system.id] = system

          observe.onNext(SystemChanged(system.id))
          observe.onNext(ConfiguredSystemChanged(system.id))
        }

      // Devices are now context of group

      renderersHostIds.mapNotNull(devices::get)
        .filter { it.groupId != groupId }
        .forEach {
          val device = it.copy(groupId = groupId)
          devices[device.id] = device

          observe.onNext(DeviceChanged(device.id))
          observe.onNext(ConfiguredDeviceChanged(device.id))
        }

      // This group listener only logs, since renames and availability are acted on only for SYSTEM
      // and RENDERER nodes.
      mopGroup.setNodeListener(NodeListener(mopGroup.id(), mopGroup.type()))
    }

    override fun onGroupRemoved(mopGroup: io.zalvaro.masterofpuppets.Group?) {
      mopGroup ?: return

      val groupId = mopGroup.id()
      Timber.tag(TAG).i("Group removed $groupId")

      // Detaches the node listener. This handler removes only the group entry and leaves the
      // groupId stored on systems and devices as it is.
      mopGroups.remove(groupId)?.setNodeListener(null)

      groups.remove(groupId)

      observe.onNext(GroupRemoved(groupId))
      observe.onNext(ConfiguredGroupRemoved(groupId))
    }

    // SYSTEM LISTENER

    override fun onSystemJoinedGroup(mopSystem: io.zalvaro.masterofpuppets.System?, mopGroup: io.zalvaro.masterofpuppets.Group?) {
      // Both the system and the group are required. Either one being null drops the event.
      mopSystem ?: return
      mopGroup ?: return

      val groupId = mopGroup.id()
      val systemId = mopSystem.id()

      Timber.tag(TAG).i("Joined group $systemId > $groupId")

      // Gather system's content

      val rendererHostIds = mopSystem.renderers().map { it.hostId() }.toSet()

      // Associate group to system

      val group = groups[groupId]
      // If the group is not yet known, only the system and its devices are updated. plusSystem
      // adds the system id to the group's set.
      if (group != null) {
        groups[groupId] = group.plusSystem(systemId)
        observe.onNext(GroupChanged(groupId))
        observe.onNext(ConfiguredGroupChanged(groupId))
      }

      // System is now context of group

      systems[systemId]?.let { system ->
        systems[systemId] = system.copy(
          groupId = groupId,
          isGroupLeader = mopSystem.isGroupLeader()
        )

        // isGroupLeader is refreshed from the source system together with the new groupId.
        observe.onNext(SystemChanged(systemId))
        observe.onNext(ConfiguredSystemChanged(systemId))
      }

      // Devices are now context of group

      rendererHostIds.mapNotNull(devices::get)
        .filter { it.groupId != groupId }
        .forEach {
          // The filter skips devices already in this group, which avoids redundant Changed events.
          val device = it.copy(groupId = groupId)
          devices[device.id] = device

          observe.onNext(DeviceChanged(device.id))
          observe.onNext(ConfiguredDeviceChanged(device.id))
        }
    }

    /**
     * The reverse of onSystemJoinedGroup: the system is removed from the group's set, and its
     * groupId and those of its devices are reset to UUID(0, 0).
     */
    override fun onSystemLeftGroup(mopSystem: io.zalvaro.masterofpuppets.System?, mopGroup: io.zalvaro.masterofpuppets.Group?) {
      mopSystem ?: return
      mopGroup ?: return

      val groupId = mopGroup.id()
      val systemId = mopSystem.id()

      Timber.tag(TAG).i("Left group $systemId > $groupId")

      // Gather system's content

      val rendererHostIds = mopSystem.renderers().map { it.hostId() }.toHashSet()

      // Detach system to group

      val group = groups[groupId]
      // minusSystem runs only if the group is still known.
      if (group != null) {
        groups[groupId] = group.minusSystem(systemId)
        observe.onNext(GroupChanged(groupId))
        observe.onNext(ConfiguredGroupChanged(groupId))
      }

      // Remove group to system

      systems[systemId]?.let { system ->
        systems[systemId] = system.copy(groupId = UUID(0, 0), isGroupLeader = mopSystem.isGroupLeader())

        // isGroupLeader is re-read from the source system, not forced to false.
        observe.onNext(SystemChanged(systemId))
        observe.onNext(ConfiguredSystemChanged(systemId))
      }

      // Devices are no longer context of group

      rendererHostIds.mapNotNull(devices::get)
        .filter { it.groupId == groupId }
        .forEach {
          // Only devices still pointing at this group are reset. A device already moved elsewhere
          // keeps its groupId.
          val device = it.copy(groupId = UUID(0, 0))
          devices[device.id] = device

          observe.onNext(DeviceChanged(device.id))
          observe.onNext(ConfiguredDeviceChanged(device.id))
        }
    }

    /**
     * Builds a System from the source system, then points its known devices at it and attaches a
     * node listener for renames.
     */
    override fun onSystemAdded(mopSystem: io.zalvaro.masterofpuppets.System?) {
      mopSystem ?: return

      val systemId = mopSystem.id()
      Timber.tag(TAG).i("System added $systemId")

      mopSystems[systemId] = mopSystem

      // Gather system's content

      val groupId = groups.values.firstOrNull {
        // The group is found by scanning each group's systemIds. When the group arrives later,
        // onGroupAdded or onSystemJoinedGroup sets groupId instead.
        it.systemIds.contains(systemId)
      }?.id ?: UUID(0, 0)
      // Each renderer becomes an entry keyed by host id. Renderers without a Device get
      // placeholder entries.
      val systemDevices = mopSystem.renderers().toSystemDevices()
      // The type is taken from the entry count: 3 or more gives Multi, 2 gives Duo, and 1 or 0
      // gives Solo.
      val systemType = when {
        systemDevices.size > 2 -> System.Type.Multi
        systemDevices.size > 1 -> System.Type.Duo
        else -> System.Type.Solo
      }
      // The features are the union of each device's product features for the chosen type. Entries
      // with a null serial, such as placeholders, add nothing.
      val features = mutableSetOf<System.Feature>()
      systemDevices.forEach { (_, device) ->
        device.serial?.let(ProductType::fromSerial)?.let {
          features += it.availableSystemFeatures(systemType) ?: setOf()
        }
      }
      val name = mopSystem.name()
      val isGroupLeader = mopSystem.isGroupLeader()
      // A missing entry yields null, which falls to None. For example, [] gives None and [id]
      // gives Sync33.
      val syncFamily = when (syncMap[systemId]?.isNotEmpty()) {
        true -> SyncFamily.Sync33
        else -> SyncFamily.None
      }

      // Create system

      val system = System(
        id = systemId,
        groupId = groupId,
        devices = systemDevices,
        type = systemType,
        name = name,
        availableFeatures = features,
        syncFamily = syncFamily,
        isGroupLeader = isGroupLeader,
      )

      systems[systemId] = system

      observe.onNext(SystemAdded(systemId))
      observe.onNext(ConfiguredSystemAdded(systemId))

      // Devices are now context of system

      val systemDeviceIds = systemDevices.keys
      // Only devices that already exist and belong to another system are moved, each with Changed
      // events.
      systemDeviceIds.mapNotNull { devices[it] }
        .filter { it.systemId != systemId }
        .forEach {
          val device = it.copy(systemId = systemId)
          devices[device.id] = device

          observe.onNext(DeviceChanged(device.id))
          observe.onNext(ConfiguredDeviceChanged(device.id))
        }

      mopSystem.setNodeListener(NodeListener(mopSystem.id(), mopSystem.type()))
    }

    override fun onSystemRemoved(mopSystem: io.zalvaro.masterofpuppets.System?) {
      mopSystem ?: return

      val systemId = mopSystem.id()
      Timber.tag(TAG).i("System removed $systemId")

      // The node listener is detached so that later renames of the removed system are not applied.
      mopSystems.remove(systemId)?.setNodeListener(null)

      // Only the system entry goes. Devices keep their systemId in this handler.
      systems.remove(systemId)

      observe.onNext(SystemRemoved(systemId))
      observe.onNext(ConfiguredSystemRemoved(systemId))
    }

    // RENDERER LISTENER

    override fun onRendererAdded(mopRenderer: Renderer?) {
      mopRenderer ?: return

      val rendererId = mopRenderer.id()
      val deviceId = mopRenderer.hostId()
      Timber.tag(TAG).i("Renderer added $rendererId @ $deviceId")

      // Stored before the availability replay, because onIsAvailableChanged looks the renderer up
      // in mopRenderers.
      mopRenderers[rendererId] = mopRenderer

      NodeListener(mopRenderer.id(), mopRenderer.type()).also {
        mopRenderer.setNodeListener(it)
        // Applies the current availability at once, since a change callback would only fire on a
        // later transition.
        it.onIsAvailableChanged(mopRenderer.isAvailable)
      }
    }

    override fun onRendererRemoved(mopRenderer: Renderer?) {
      mopRenderer ?: return

      val rendererId = mopRenderer.id()
      val deviceId = mopRenderer.hostId()
      Timber.tag(TAG).i("Renderer removed $rendererId @ $deviceId")

      // The device is removed by the renderer's hostId, and Removed events are emitted whether or
      // not a device was stored.
      mopRenderers.remove(rendererId)?.setNodeListener(null)

      devices.remove(deviceId)
      observe.onNext(DeviceRemoved(deviceId))
      observe.onNext(ConfiguredDeviceRemoved(deviceId))
    }

    // DEVICE LISTENER

    override fun onDeviceAdded(device: io.zalvaro.blaze.installation.Device?) {
      // Only accessory products are added here; other products enter through renderer
      // availability. A missing client or host id drops the event.
      val imaclient = device?.installationClient() ?: return
      val hostId = imaclient.hostId() ?: return

      val serial = imaclient.serialNumber() ?: ""
      val name = imaclient.name() ?: ""
      val productType = ProductType.fromSerial(serial)

      // Accessories get UUID(0, 0) for renderer, system and group, and Unknown for their role.
      if (productType is ProductType.Accessory) {
        Device(
          id = hostId,
          rendererId = UUID(0, 0),
          systemId = UUID(0, 0),
          groupId = UUID(0, 0),
          isSystemLeader = false,
          name = name,
          modelName = productType.genericModelName,
          serial = serial,
          role = Device.Role.Unknown,
          availableFeatures = productType.availableDeviceFeatures(),
          setupState = Device.SetupState.Finalized, // Assuming fully setup
        )
        .also { devices[hostId] = it }

        observe.onNext(DeviceAdded(hostId))
        observe.onNext(ConfiguredDeviceAdded(hostId))
      }
    }

    override fun onDeviceRemoved(device: io.zalvaro.blaze.installation.Device?) {
      val imaclient = device?.installationClient() ?: return
      val hostId = imaclient.hostId() ?: return
      // Unlike onDeviceAdded, a null serial ends the handler here instead of defaulting to an
      // empty string.
      val serial = imaclient.serialNumber() ?: return

      val productType = ProductType.fromSerial(serial)
      if (productType is ProductType.Accessory) {
        devices.remove(hostId)

        observe.onNext(DeviceRemoved(hostId))
        observe.onNext(ConfiguredDeviceRemoved(hostId))
      }
    }

    /**
     * Removes only accessory entries and keeps renderer-backed devices. The ids are first
     * collected into a new list, so removing entries does not alter the collection being filtered.
     */
    override fun onDeviceListCleared() {
      devices.values
        .filter { ProductType.fromSerial(it.serial) is ProductType.Accessory }
        .map { it.id }
        .forEach {
          devices.remove(it)

          observe.onNext(DeviceRemoved(it))
          observe.onNext(ConfiguredDeviceRemoved(it))
        }
    }
  }

  private inner class SyncListener : SynchronizabilityMonitor.Listener {
    override fun onSynchronizationsChanged() {

      // Recomputes for every known system. A system added later gets its family from this map in
      // onSystemAdded.
      syncMap = systems.mapValues { (systemId, _) ->
        synchronizabilityMonitor.findSystemsSynchronizableWith(systemId).map { it.id() }
      }

      // Flag system based on synchronizability
      syncMap.forEach { (systemId, systemIds) ->
        systems[systemId]?.let { system ->
          systems[systemId] = system.copy(
            syncFamily = when (systemIds.isNotEmpty()) {
              true -> SyncFamily.Sync33
              else -> SyncFamily.None
            }
          )
          // Events are emitted for every system in syncMap, whether or not its family actually
          // changed.
          observe.onNext(SystemChanged(systemId))
          observe.onNext(ConfiguredSystemChanged(systemId))
        }
      }
    }
  }

  private inner class IMASUListener : ConfigurationManager.Listener {
    override fun onServiceAdded(config: Configuration?) {
      // Configurations are keyed by host id, and ones without a host id are ignored.
      val hostId = config?.hostId() ?: return

      imasuConfigurations[hostId] = config
      // The listener calls back into onRoleChanged for this host. The direct call applies the role
      // the configuration already has.
      IMASUConfigurationListener(hostId) { onRoleChanged(it) }.also {
        imasuConfigurationListeners[hostId] = it
        config.registerListener(it)
        onRoleChanged(hostId)
      }
    }

    override fun onServiceRemoved(config: Configuration?) {
      val hostId = config?.hostId() ?: return

      // Both entries are dropped before onRoleChanged runs, so the device's role falls back to
      // Unknown. Unregistering happens only if both entries were present.
      val listener = imasuConfigurationListeners.remove(hostId)
      val configuration = imasuConfigurations.remove(hostId)
      if (listener != null && configuration != null) {
        configuration.unregisterListener(listener)
      }
      onRoleChanged(hostId)
    }

    fun onRoleChanged(hostId: UUID) {
      // With no device yet, nothing is stored. The role is picked up later, because the renderer
      // availability path reads imasuConfigurations when it builds the Device.
      val device = devices[hostId] ?: return
      val role = imasuConfigurations[hostId]?.role()

      device.copy(
        role = role?.toGenericEnum() ?: Device.Role.Unknown
      ).also {
        devices[hostId] = it

        observe.onNext(DeviceChanged(hostId))
        observe.onNext(ConfiguredDeviceChanged(hostId))

        // The system's entry for this device is also replaced through plusDevice. This is skipped
        // when the device's systemId is not a known system, such as an accessory's UUID(0, 0).
        systems[it.systemId]?.let { system ->
          systems[it.systemId] = system.plusDevice(it.toGenericSystemDevice())

          observe.onNext(SystemChanged(it.systemId))
          observe.onNext(ConfiguredSystemChanged(it.systemId))
        }
      }
    }
  }

  /**
   * Forwards only role changes, tagged with its host id. The other configuration callbacks are
   * no-ops.
   */
  private class IMASUConfigurationListener(private val hostId: UUID, private val roleListener: (UUID) -> Unit) : Configuration.Listener {
    override fun onIsRoomCorrectionActiveChanged() = Unit
    override fun onDeviceOrientationChanged() = Unit
    override fun onVolumeOffsetChanged() = Unit
    override fun onOrientationModeChanged() = Unit
    override fun onRoleChanged() = roleListener(hostId)
  }

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Methods (inherited from TopologyManager)
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  /** Current configured groups */
  override val configuredGroups: Map<UUID, Group>
    get() = groups

  /** Current configured systems */
  override val configuredSystems: Map<UUID, System>
    get() = systems

  /** Current configured devices */
  override val configuredDevices: Map<UUID, Device>
    get() = devices

  /**
   * Both setters return a Completable that fails with UnsupportedOperationException on
   * subscription.
   */
  override fun setDeviceName(deviceId: UUID, name: String): Completable =
    Completable.error(UnsupportedOperationException("Setting device name is unsupported on meta clients (deviceId = $deviceId)"))

  override fun setDeviceSetupState(deviceId: UUID, state: Device.SetupState): Completable =
    Completable.error(UnsupportedOperationException("Setting device setup state is unsupported on meta clients (deviceId = $deviceId)"))

  /**
   * defer runs the checks at subscription, so they read the maps as they are at that time. All
   * calls are issued together, and mergeDelayError reports errors only after all of them finish.
   */
  override fun setDeviceRoles(systemId: UUID, roles: Map<UUID, Device.Role>): Completable =
    Completable.defer {
      if (roles.isEmpty()) throw IllegalArgumentException("Did not provide a single device to update")

      val system = systems[systemId] ?: throw IllegalArgumentException("Could not find system $systemId")
      // Every key must be one of the system's device ids. For example, a system with devices {A,
      // B} accepts roles for {A} but rejects {A, C}.
      if (!system.devices.keys.containsAll(roles.keys)) throw IllegalArgumentException("Some provided devices ${roles.keys} do not belong to $system")

      // A device without a stored configuration contributes a failing Completable instead of
      // aborting the other role updates.
      roles.map { (deviceId, role) ->
        imasuConfigurations[deviceId]?.setRole(role.toMetaRole())?.toCompletable()
          ?: Completable.error(Exception("Could not find IMAS4U client for device $deviceId"))
      }.let(Completable::mergeDelayError)
    }

  override fun setSystemName(systemId: UUID, name: String): Completable =
    Completable.defer {
      val system = mopSystems[systemId] ?: throw IllegalArgumentException("Could not find meta system of $systemId")
      // An unchanged name completes without creating anything.
      if (system.name() == name) return@defer Completable.complete() // Already the right name

      // A system is created with the new name and all of the current system's renderers.
      val systemCreator = SystemCreator.create(name, system.renderers())
      systemCreator.toObservableTask().ignoreElements()
    }

  /**
   * Only two shapes are supported: one device with Mono role and Solo type, or two devices with
   * Duo type and FrontLeft plus FrontRight roles. For example, three devices, or Duo with two
   * FrontLeft roles, fail.
   */
  override fun createSystem(name: String, type: System.Type, devices: Map<UUID, Device.Role>): Single<UUID> {
    if (devices.isEmpty()) return Single.error(Exception("Did not provide any device for the new system"))

    if (devices.size == 1) {
      val (deviceId, role) = devices.entries.first()
      if (role == Device.Role.Mono && type == System.Type.Solo) {
        // After the mono creation completes, the result is the device's systemId as read from the
        // devices map at that moment.
        return createMonoSystem(deviceId, name).toSingle {
          this.devices[deviceId]?.systemId ?: throw IllegalArgumentException("Did not find back device $deviceId")
        }
      }
      return Single.error(Exception("Meta doesn't support system creation with $type and $devices"))
    }

    if (devices.size == 2 && type == System.Type.Duo) {
      // The first entry carrying each role is taken. The left device is later made the leader.
      val deviceIdLeft = devices.entries.firstOrNull { (_, role) -> role == Device.Role.FrontLeft }
      val deviceIdRight = devices.entries.firstOrNull { (_, role) -> role == Device.Role.FrontRight }
      if (deviceIdLeft != null && deviceIdRight != null) {
        return createStereoSystem(name, deviceIdLeft.key, deviceIdRight.key)
      }
      return Single.error(Exception("Duo system creation on meta requires a left and right channel"))
    }

    return Single.error(Exception("Meta doesn't support system creation with $type and $devices"))
  }

  private fun createStereoSystem(systemName: String, leftDeviceId: UUID, rightDeviceId: UUID): Single<UUID> =
    Single.fromCallable {
      val leftDevice = devices[leftDeviceId]
      val rightDevice = devices[rightDeviceId]
      if (leftDevice == null) throw IllegalArgumentException("Could not find left device: $leftDeviceId")
      if (rightDevice == null) throw IllegalArgumentException("Could not find right device: $rightDeviceId")
      // Each renderer is reached through Device.rendererId, and any missing lookup fails the
      // Single before creation starts.
      val leftRenderer = mopRenderers[leftDevice.rendererId]
      val rightRenderer = mopRenderers[rightDevice.rendererId]
      if (leftRenderer == null) throw IllegalArgumentException("Could not find renderer for left: $leftDevice")
      if (rightRenderer == null) throw IllegalArgumentException("Could not find renderer for right: $rightDevice")
      // Inside flatMapCompletable, mopRenderers names this two-item list, not the field. The first
      // item, the left renderer, is passed as the leader with role FRONT_LEFT.
      listOf(leftRenderer, rightRenderer)
    }
      .flatMapCompletable { mopRenderers ->
        SystemCreator.createWithRole(
          systemName,
          mopRenderers,
          mopRenderers.first().id(),
          Configuration.Role.FRONT_LEFT
        )
          .toObservableTask()
          .ignoreElements()
      }
      .andThen(Single.defer { fetchNewSystemId(leftDeviceId, rightDeviceId) })

  /**
   * Resolves the new system id from the devices map. The starting snapshot and one snapshot per
   * observe event each pair up the two devices. debounce emits a pair once 1000 ms pass with no
   * new one, and timeout fails if observe is silent for 5000 ms. The first debounced pair in which
   * both devices exist and share a systemId gives the result.
   */
  private fun fetchNewSystemId(device1Id: UUID, device2Id: UUID) =
    observe.observeOn(AndroidSchedulers.mainThread())
      // Send initial value so it's not waiting for the event to send new one but instead check internal state
      .map { devices[device1Id] to devices[device2Id] }
      .startWith(devices[device1Id] to devices[device2Id])
      // Timeout if devices are not joining the new system after 5 seconds
      .timeout(5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      // Debounce to let all events of joining stereo system to happen
      .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      // Same system ID
      .flatMap { (device1, device2) ->
        if (device1 == null || device2 == null || device1.systemId != device2.systemId) {
          // A pair whose devices are missing or in different systems is skipped, and the stream
          // keeps waiting for a later pair.
          return@flatMap Observable.empty<UUID>()
        }
        Observable.just(device1.systemId)
      }
      .firstOrError()
      .onErrorReturn { e ->
        Timber.w("Failed to fetch new systemId for $device1Id & $device2Id: ${e.message}")
        // A timeout or other error becomes UUID(0, 0) instead of failing the Single.
        UUID(0, 0)
      }

  /**
   * Splitting builds a single-renderer system named after the renderer.
   */
  override fun splitFromSystem(deviceId: UUID): Completable =
    createMonoSystem(deviceId, null)

  private fun createMonoSystem(deviceId: UUID, systemName: String?): Completable =
    Completable.defer {
      val device = devices[deviceId] ?: throw IllegalArgumentException("Could not find device $deviceId")
      val renderer = mopRenderers[device.rendererId] ?: throw IllegalArgumentException("Could not find meta renderer for $device")
      // With a null systemName, the renderer's own name is used.
      val systemCreator = SystemCreator.create(systemName ?: renderer.name(), listOf(renderer))
      systemCreator.toObservableTask().ignoreElements()
    }

  override fun joinGroup(systemId: UUID, groupId: UUID): Single<UUID> =
    Single
      .defer {
        val system = mopSystems[systemId] ?: throw IllegalArgumentException("Could not find meta system for $systemId")
        val group = mopGroups[groupId] ?: throw IllegalArgumentException("Could not find meta group for $groupId")
        // Both objects must be tracked in the mop maps. The resulting group's id is returned by
        // the map below.
        mopTopology.joinGroup(listOf(system), group).toSingle()
      }
      .map { it.id() }

  override fun ejectFromGroup(systemId: UUID): Single<UUID> =
    Single
      .defer {
        val system = mopSystems[systemId] ?: throw IllegalArgumentException("Could not find meta system for $systemId")
        // Ejecting creates a group containing only this system and returns that new group's id.
        mopTopology.createGroup(system).toSingle()
      }
      .map { it.id() }

  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //
  // Helpers
  // // // // // // // // // // // // // // // // // // // // // // // // // // // // // //

  private fun Collection<Renderer>.toSystemDevices(): Map<UUID, System.Device> =
    associate { renderer ->
      val deviceId = renderer.hostId()
      // associate keeps the last entry for a repeated host id. Unknown devices get placeholders
      // with isSystemLeader false and null role, name and serial.
      deviceId to (devices[deviceId]?.toGenericSystemDevice()
        ?: System.Device(
          id = deviceId,
          isSystemLeader = false, // Can't assume anything if we don't know the device
          role = null,
          name = null,
          serial = null,
        ))
    }
}
