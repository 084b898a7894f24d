/*
 * Exposes the LED mode of one system, identified from saved navigation arguments, to a settings
 * screen and sends mode changes to the hardware layer. Hardware notifications for that system are
 * debounced, and each one that survives rereads the stored LED status to build the screen state.
 * Mode requests run asynchronously, and failures reach the screen as one-shot commands. The screen
 * can suspend on awaitSystemLoss to learn when the system is gone.
 */
package io.zalvaro.blaze.home.settings.twix.led

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.twix.led.components.LedModeScreen
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class LedModeViewModel @Inject constructor(
    private val hardwareManager: HardwareManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * With capacity one and DROP_OLDEST, send never suspends; if the screen is not collecting,
     * only the newest command is kept, and a command pushed out is logged.
     */
    private val _commands: Channel<LedModeScreen.Command> =
        Channel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST, onUndeliveredElement = {
            Timber.i("Dropped command: $it")
        })

    /**
     * The unlimited buffer keeps the Rx source from waiting on the debounce, so a burst of
     * notifications 50 ms apart yields one rebuild 200 ms after the last. Eager sharing computes
     * the first value during construction, and the state stays null until the system has an LED
     * status.
     */
    val state: StateFlow<LedModeScreen.State?> = hardwareManager.observe
        .filter { notification -> notification.nodeId == systemId }
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { buildLedModeState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildLedModeState())

    /**
     * Each access wraps the same channel, so each command reaches only one collector.
     */
    val commands: Flow<LedModeScreen.Command>
        get() = _commands.receiveAsFlow()

    private fun buildLedModeState(): LedModeScreen.State? {
        return hardwareManager.ledStatus[systemId]?.let { ledStatus ->
            LedModeScreen.State(
                availableModes = ledStatus.supportedModes,
                activeMode = ledStatus.currentMode
            )
        }
    }

    fun setLedMode(mode: LedStatus.Mode) {
        Timber.i("setLedMode: mode = $mode @ system $systemId")
        viewModelScope.launch {
            try {
                // Success does not touch state; the new mode appears only when a later hardware
                // notification triggers a rebuild.
                hardwareManager.setLedMode(systemId, mode).await()
            } catch (e: Exception) {
                viewModelScope.launch { _commands.send(LedModeScreen.Command.ShowRequestError) }
                Timber.e(e, "setLedMode: ${e.message}")
            }
        }
    }

    // Suspends while the system stays available or an update flow is being presented.
    suspend fun awaitSystemLoss() {
        // This completes at the first pair where the system is unavailable and no update flow is
        // being presented, and combine emits nothing until both sources have emitted once.
        combine(
            flow = topologyManager.observeSystemAvailability(systemId),
            flow2 = updateManager.observeState(),
            transform = { isAvailable, updateState -> isAvailable to updateState }
        )
            .takeWhile { pair ->
                pair.first || pair.second is UpdateManager.State.PresentingUpdateFlow
            }.collect()
    }
}
