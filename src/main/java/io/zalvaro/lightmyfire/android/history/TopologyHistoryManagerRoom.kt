/*
 * Keeps a history of devices seen on the network, held in memory and in a database, and uses it to
 * wake sleeping devices. On creation it loads stored entries into devicesSeen and sets
 * initialized. It then refreshes the entries from the live topology and network interfaces, once
 * at start and after bursts of topology events or interface changes. Each refresh lays the current
 * devices over the previous entries, keeps each device's firstSeenAt, and writes the current
 * devices to the DAO. wakeUp reads devicesSeen to find MAC addresses, sends magic packets and
 * waits for the device to reappear, while removeDevice and reset edit both stores.
 */
package io.zalvaro.lightmyfire.android.history

import io.zalvaro.lightmyfire.android.history.model.extractRoomDeviceHardwareAddresses
import io.zalvaro.lightmyfire.android.history.model.extractRoomDeviceNetworkAddresses
import io.zalvaro.lightmyfire.android.history.model.toRoomModel
import io.zalvaro.lightmyfire.core.common.extensions.topology.awaitDevice
import io.zalvaro.lightmyfire.core.common.wakeonlan.WakeOnLan
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.probeDevice
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class TopologyHistoryManagerRoom(
  private val topologyManager: TopologyManager,
  private val networkManager: NetworkManager,
  private val deviceHistoryDao: DeviceHistoryDao,
  private val wakeOnLan: WakeOnLan,
  private val ipControlBrowser: IpControlBrowser,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : TopologyHistoryManager {

  /**
   * Refreshes, removeDevice, reset and the wake-up probe all run on this scope, using
   * mainDispatcher unless another dispatcher is injected.
   */
  private val coroutineScope = workerCoroutineScope(dispatcher = mainDispatcher, tag = TAG)

  override val initialized = MutableStateFlow(false)
  /**
   * Keyed by device serial, matching the keys used by wakeUp and removeDevice.
   */
  override val devicesSeen: MutableStateFlow<Map<String, DeviceEntry>> =
    MutableStateFlow(emptyMap())

  init {
    coroutineScope.launch {
      Timber.tag(TAG).i("Initializing")

      // Loading comes before the refresh flow starts, so the first updateEntries finds stored
      // firstSeenAt values instead of stamping every device with the current time.
      loadEntriesFromDatabase()

      initialized.value = true

      Timber.tag(TAG).i("Initialized")

      // Topology events and only interface-change network events are reduced to Unit. onStart adds
      // a first trigger, and debounce turns a burst into one refresh 5 s after its last event. For
      // example, the start trigger followed by a topology event 3 s later gives a single refresh
      // at 8 s.
      merge(
        topologyManager.observe.asFlow().buffer(Channel.UNLIMITED).map { },
        networkManager.observe.asFlow().buffer(Channel.UNLIMITED)
          .filterIsInstance<NetworkEvent.NetworkInterfacesChanged>()
          .map { },
      )
        .onStart { emit(Unit) }
        .debounce(5.seconds)
        .onEach { updateEntries() }
        .launchIn(coroutineScope)
    }
  }

  override suspend fun wakeUp(serial: String): Device = runCatching {
    Timber.tag(TAG).i("Waking up $serial")

    // Retrieve the previously seen device from the given serial.
    val entry = devicesSeen.value[serial]
      ?: throw IllegalArgumentException("Could not find entry for $serial")

    // Ensure the device supports standby.
    if (!entry.supportsStandby) throw IllegalArgumentException("Standby is not supported by $entry")

    // Retrieve the MAC address to wake up.
    val hardwareAddresses = listOfNotNull(
      entry.wifiInterface?.hardwareAddress,
      entry.ethernetInterface?.hardwareAddress,
    )
    // At least one MAC address from the Wi-Fi or Ethernet interface is required.
    if (hardwareAddresses.isEmpty()) throw IllegalArgumentException("No hardware address available on $entry")

    // Launch a background job that will automatically probe the given device after a small delay.
    val probeJob = coroutineScope.launch {
      delay(WAKEUP_PROBE_DELAY)
      ipControlBrowser.probeDevice(entry)
    }

    // One 10 s budget covers both sending the packets and waiting for the device. When it runs
    // out, the exception is logged by onFailure and rethrown by getOrThrow.
    withTimeout(WAKEUP_TIMEOUT) {
      // Send a magic packet to each hardware address.
      val results = hardwareAddresses.map {
        // Each send is wrapped so that one failing address does not stop the others. For example,
        // if the Wi-Fi send fails but the Ethernet send works, the wait still goes ahead.
        runCatching { wakeOnLan.wakeUp(it) }
      }
      // Throws only when every address failed.
      if (results.none { it.isSuccess }) throw IllegalArgumentException("Could not send magic packets")

      Timber.tag(TAG).i("Waiting for $serial to wake up")

      // Wait for the device to appear on the network.
      val device = topologyManager.awaitDevice { it.serial == serial }

      // Cancel the background probe job.
      probeJob.cancel()

      device
    }
  }
    .onFailure { Timber.tag(TAG).e(it, "Failed to wake up $serial") }
    .onSuccess { Timber.tag(TAG).i("Successfully woke up $serial") }
    .getOrThrow()

  override suspend fun removeDevice(serial: String) = coroutineScope.async {
    runCatching {
      Timber.tag(TAG).i("Removing device $serial")
      // The database row is deleted first, so if the delete throws, the in-memory entry is kept
      // and the error reaches the caller.
      deviceHistoryDao.removeDevice(serial)
      devicesSeen.update { it - serial }
    }.onFailure { Timber.tag(TAG).e(it, "Failed to remove $serial") }
      .onSuccess { Timber.tag(TAG).i("Successfully removed $serial") }
  }.await().getOrThrow()

  override suspend fun reset() = coroutineScope.async {
    runCatching {
      Timber.tag(TAG).i("Resetting database")

      deviceHistoryDao.clearDevices()
      devicesSeen.update { emptyMap() }
      // An immediate refresh re-adds the devices that are visible now, each with firstSeenAt set
      // to the present time.
      updateEntries()
    }.onFailure { Timber.tag(TAG).e(it, "Failed to reset database") }
      .onSuccess { Timber.tag(TAG).i("Successfully reset database") }
  }.await().getOrThrow()

  private suspend fun updateEntries() {
    val now = System.currentTimeMillis()
    val previousEntries = devicesSeen.value

    // Map all current devices into DeviceEntry instances, keeping the time each was first seen.
    val newDevices = topologyManager.devices.values.map { device ->
      val previousEntry = previousEntries[device.serial]
      // systemName stays null when the device's systemId has no known system.
      val systemName = topologyManager.systems[device.systemId]?.name
      val networkInterfaces = networkManager.networkInterfaces[device.id]
      DeviceEntry(
        serial = device.serial,
        id = device.id,
        systemId = device.systemId,
        groupId = device.groupId,
        role = device.role,
        supportsStandby = device.availableFeatures.contains(Device.Feature.Standby),
        systemName = systemName,
        wifiInterface = networkInterfaces?.wifi?.let {
          DeviceEntry.NetworkInterface(
            hardwareAddress = it.hardwareAddress,
            networkAddresses = it.networkAddresses,
          )
        },
        ethernetInterface = networkInterfaces?.ethernet?.let {
          DeviceEntry.NetworkInterface(
            hardwareAddress = it.hardwareAddress,
            networkAddresses = it.networkAddresses,
          )
        },
        firstSeenAt = previousEntry?.firstSeenAt ?: now,
        lastUpdatedAt = now,
      )
    }

    // Update the flow, merging the new entries with the previously seen ones.
    devicesSeen.value = buildMap {
      // Devices no longer in the topology keep their previous entries, and current devices
      // overwrite theirs, so a refresh never removes an entry.
      putAll(previousEntries)
      newDevices.forEach { put(it.serial, it) }
    }

    // Update the database.
    updateDatabaseEntries(newDevices)
  }

  /**
   * Any failure is logged and swallowed: devicesSeen stays an empty map, and initialized still
   * becomes true afterwards.
   */
  private suspend fun loadEntriesFromDatabase() {
    try {
      // Load the devices and network interfaces.
      val newDevicesSeen = deviceHistoryDao.devicesWithAddresses()
        .map { it.toGenericModel() }
        .associateBy { it.serial }

      Timber.tag(TAG).i("Initialized with ${newDevicesSeen.size} entries from database")
      devicesSeen.value = newDevicesSeen
    } catch (e: Exception) {
      Timber.tag(TAG).e(e, "Failed to load entries from database")
    }
  }

  /**
   * Exceptions are logged and swallowed, so devicesSeen may already hold entries that the database
   * does not.
   */
  private suspend fun updateDatabaseEntries(entries: List<DeviceEntry>) {
    try {
      // Map all entries into room models.
      val rooms = entries.map { it.toRoomModel() }

      // Extract the hardware and network addresses of each entry.
      val hardwareAddresses = entries.flatMap { it.extractRoomDeviceHardwareAddresses() }
      val networkAddresses = entries.flatMap { it.extractRoomDeviceNetworkAddresses() }

      // Insert updated lists.
      deviceHistoryDao.insertDevices(rooms)
      deviceHistoryDao.updateDeviceNetworkAddresses(networkAddresses)
      deviceHistoryDao.updateDeviceHardwareAddresses(hardwareAddresses)

      Timber.tag(TAG).i("Updated ${entries.size} entries")
    } catch (e: Exception) {
      Timber.tag(TAG).e(e, "Failed to update device list")
    }
  }

  companion object {
    private const val TAG = "Io.Dvlt.LightMyFire.TopologyHistoryManager"
    /**
     * The probe delay of 2 s falls inside the 10 s wake-up budget.
     */
    private val WAKEUP_TIMEOUT = 10.seconds
    private val WAKEUP_PROBE_DELAY = 2.seconds
  }
}
