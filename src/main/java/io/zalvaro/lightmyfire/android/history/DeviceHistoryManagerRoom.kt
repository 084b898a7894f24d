/*
 * Keeps first-seen and last-updated times per device serial, stored through DeviceHistoryDao and
 * mirrored in devicesSeen. At construction it loads stored entries and sets initialized, and only
 * then starts watching topology device events. Each distinct list of configured serials is written
 * back, and the map is then reloaded from storage.
 */
package io.zalvaro.lightmyfire.android.history

import io.zalvaro.lightmyfire.android.history.model.RoomDevice
import io.zalvaro.lightmyfire.core.history.DeviceHistoryManager
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class DeviceHistoryManagerRoom(
    internal val topologyManager: TopologyManager,
    private val deviceHistoryDao: DeviceHistoryDao,
) : DeviceHistoryManager {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and work here
     * runs on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val initialized = MutableStateFlow(false)

    override val devicesSeen = mutableMapOf<String, DeviceEntry>()

    init {
        coroutineScope.launch {
            // Initialize devices seen from DB
            devicesSeen.putAll(deviceHistoryDao.fetchDevicesSeen())
            Timber.v("Initialized devices seen with ${devicesSeen.size} entries")
            initialized.value = true
            Timber.i("Initialized")
            // onStart writes the current serials at once, and later events are debounced by 500
            // ms. distinctUntilChanged skips a write when the list, including its order, is
            // unchanged.
            topologyManager.observe.asFlow()
                .filterIsInstance<DeviceEvent>()
                .debounce(500)
                .map { topologyManager.configuredDevices.values.map { device -> device.serial } }
                .onStart { emit(topologyManager.configuredDevices.values.map { device -> device.serial }) }
                .distinctUntilChanged()
                .onEach { onDevicesChanged(it) }
                .launchIn(coroutineScope)
        }
    }

    internal suspend fun onDevicesChanged(deviceSerials: List<String>) {
        val deviceSerialsToAdd = mutableListOf<String>()
        val now = System.currentTimeMillis()
        val updatedRoomDevices = deviceSerials.map { serial ->
            val firstSeenAt = devicesSeen[serial]?.firstSeenAt ?: now.also { deviceSerialsToAdd.add(serial) }
            RoomDevice(
                serial = serial,
                firstSeenAt = firstSeenAt,
                lastUpdatedAt = now,
            )
        }
        // Errors are logged, not thrown, and devicesSeen is refreshed only if the insert and the
        // fetch both succeed.
        runCatching {
            deviceHistoryDao.insertDevices(updatedRoomDevices)
            // putAll never removes serials that are no longer configured.
            devicesSeen.putAll(deviceHistoryDao.fetchDevicesSeen())
        }.onSuccess {
            Timber.v("Updated device list with ${deviceSerialsToAdd.size} new items: $deviceSerialsToAdd")
        }.onFailure { e ->
            Timber.e(e, "Failed to update device list")
        }
    }

    /**
     * Duplicate serials keep the last row.
     */
    private suspend fun DeviceHistoryDao.fetchDevicesSeen(): Map<String, DeviceEntry> {
        return devices().associate { device ->
            device.serial to DeviceEntry(
                serial = device.serial,
                firstSeenAt = device.firstSeenAt,
                lastUpdatedAt = device.lastUpdatedAt,
            )
        }
    }
}
