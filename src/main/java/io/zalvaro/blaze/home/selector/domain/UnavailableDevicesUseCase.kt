/*
 * Lists the remembered players that are no longer in the current topology and that support
 * standby, each tagged with the status of any wake-up attempt. Five sources feed one combined
 * State: the seen-device history, debounced sets of the currently available serials and system
 * ids, and two in-memory sets of serials with ongoing or failed wake-ups. wakeUpDevice writes
 * those two sets around each wake-up call, and the available-serials flow removes serials from
 * both once a device appears again.
 */
package io.zalvaro.blaze.home.selector.domain

import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.blaze.home.selector.components.PlayerSelector.UnavailableDevice.Status
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.orUnknown
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

class UnavailableDevicesUseCase(
    private val topologyManager: TopologyManager,
    private val topologyHistoryManager: TopologyHistoryManager,
) {

    /**
     * Serials with a wake-up call in progress; unavailableDevicesFlow reports these as WakingUp.
     */
    private val ongoingWakeUpJobs = MutableStateFlow(setOf<String>())
    /**
     * Serials whose last wake-up call threw; wakeUpDevice keeps this set apart from the ongoing
     * set.
     */
    private val failedWakeUpJobs = MutableStateFlow(setOf<String>())

    /**
     * One snapshot of all five inputs; its constructor serves as the combine transform, so the
     * parameter order must match the order of the combine arguments.
     */
    private data class State(
        val seen: Map<String, DeviceEntry>,
        val availableDevices: Set<String>,
        val availableSystems: Set<UUID>,
        val ongoingJobs: Set<String>,
        val failedJobs: Set<String>,
    )

    companion object {

        // Reduces the current devices to their serials; duplicate serials collapse into one entry.
        private fun getAvailableSerials(manager: TopologyManager): Set<String> =
            manager.devices.values.map { it.serial }.toSet()

        private fun getAvailableSystemIds(manager: TopologyManager): Set<UUID> =
            manager.systems.keys.toSet()
    }

    /**
     * immediately emit each new topology change debounced by 1 second to quickly clean up data
     */
    @OptIn(FlowPreview::class)
    private val availableDeviceSerials: Flow<Set<String>> =
        topologyManager
            .observe
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .debounce(1.seconds)
            .map {
                // The emitted topology value is ignored; the manager is read again so the set
                // reflects the state after the debounce.
                getAvailableSerials(manager = topologyManager)
            }
            .onEach { availableDevices ->
                ongoingWakeUpJobs.value = ongoingWakeUpJobs.value - availableDevices
                // Drops every serial that is now available from both job sets, so a device that
                // comes back starts from Idle if it later disappears.
                failedWakeUpJobs.value = failedWakeUpJobs.value - availableDevices

            }
            .onStart { emit(getAvailableSerials(topologyManager)) }

    /**
     * immediately emit each new topology change debounced by 200 milliseconds
     */
    @OptIn(FlowPreview::class)
    private val availableSystemIds: Flow<Set<UUID>> =
        topologyManager
            .observe
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .debounce(200.milliseconds)
            .map {
                // As with serials, the current system keys are read rather than the emitted event.
                getAvailableSystemIds(manager = topologyManager)
            }
            .onStart { emit(getAvailableSystemIds(topologyManager)) }

    /**
     * A seen device is listed only when its serial is absent, it supports standby, and its whole
     * system is also absent. The combined state is debounced again by 200 ms so several quick
     * input changes yield one list.
     */
    @OptIn(FlowPreview::class)
    fun unavailableDevicesFlow(): Flow<List<PlayerSelector.UnavailableDevice>> =
        combine(
            topologyHistoryManager.devicesSeen,
            availableDeviceSerials,
            availableSystemIds,
            ongoingWakeUpJobs,
            failedWakeUpJobs,
            ::State,
        )
            .debounce(200.milliseconds)
            .map { state ->
                state.seen
                    // check that each seen device is not still available
                    .filter { (serial, device) ->
                        serial !in state.availableDevices &&
                            // only devices that support standby can be woken up
                            (device.supportsStandby) &&
                            device.systemId !in state.availableSystems
                    }
                    .map { (_, unavailableDevice) ->
                        PlayerSelector.UnavailableDevice(
                            serial = unavailableDevice.serial,
                            systemName = unavailableDevice.systemName,
                            role = unavailableDevice.role.orUnknown(),
                            productType = ProductType.fromSerial(unavailableDevice.serial),
                            status =
                            when (unavailableDevice.serial) {
                                in state.ongoingJobs -> Status.WakingUp
                                in state.failedJobs -> Status.Error
                                else -> Status.Idle
                            },
                        )
                    }
            }

    /**
     * Wraps the wake-up in runCatching, so a thrown error becomes a failed Result instead of
     * propagating, and the job sets are updated in either case.
     */
    suspend fun wakeUpDevice(serial: String): Result<Device?> =
        runCatching {
            ongoingWakeUpJobs.update { currentJobs ->
                currentJobs + serial
            }
            // Clears any earlier failure so a retry shows WakingUp, not Error.
            failedWakeUpJobs.update { failedJobs -> failedJobs - serial }

            // Its return value is the successful Result value, which may be null.
            topologyHistoryManager.wakeUp(serial = serial)
        }.also { result ->
            if (result.isFailure) {
                // On failure the serial moves from ongoing to failed, so the list shows Error.
                ongoingWakeUpJobs.update { currentJobs ->
                    currentJobs - serial
                }
                failedWakeUpJobs.update { failedJobs -> failedJobs + serial }
            }
            if (result.isSuccess) {
                // On success the serial leaves both sets and shows Idle until the topology lists
                // it as available.
                ongoingWakeUpJobs.update { currentJobs ->
                    currentJobs - serial
                }
                failedWakeUpJobs.update { failedJobs -> failedJobs - serial }
            }
        }
}
