/*
 * Backs the power modes settings screen. UI events come in through handleEvent and are either
 * posted as power mode changes through the use case or turned into one-shot commands for the UI.
 * The current settings are exposed as a state flow. awaitSystemLoss lets the caller suspend until
 * the system being edited goes away.
 */
package io.zalvaro.blaze.home.settings.powermodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.powermodes.PowerModesScreen.Command
import io.zalvaro.blaze.home.settings.powermodes.PowerModesScreen.Event
import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesScreenState
import io.zalvaro.blaze.home.settings.powermodes.domain.PowerModesUseCase
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.UpdateManager.State
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber

class PowerModesViewModel
@Inject
constructor(
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    private val powerModesUseCase: PowerModesUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Holds at most one pending command. If the UI has not taken it before the next one arrives,
    // the older one is dropped and logged, so send never waits for a reader.
    private val _commands =
        Channel<Command>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) { command ->
            Timber.i("Dropped command: $command")
        }

    // Collection starts at construction, and the first value comes from calling the use case
    // directly. The screen therefore has a value, possibly null, before the flow first emits.
    val powerManagementState: StateFlow<PowerModesScreenState?> =
        powerModesUseCase.flow().stateIn(
            viewModelScope, SharingStarted.Eagerly, powerModesUseCase()
        )

    // Read from saved state on every access, so a missing id becomes whatever orEmpty yields
    // instead of throwing.
    private val systemId: UUID get() = savedStateHandle.getSystemId().orEmpty()

    // Receive-only, so only emitCommand can send.
    val commands: ReceiveChannel<Command> get() = _commands

    fun handleEvent(event: Event) {
        Timber.i("Received event: $event")
        // Power-off choices post nothing directly. They only ask the UI to confirm, with
        // isOnBattery telling which of the two was picked.
        when (event) {
            // Each post runs in its own coroutine in viewModelScope, so handleEvent returns at
            // once and the post is cancelled when the ViewModel is cleared.
            Event.AlwaysOnSelected -> viewModelScope.launch { powerModesUseCase.postAlwaysOnMode() }

            is Event.StandBySelected -> viewModelScope.launch { powerModesUseCase.postStandByMode() }

            is Event.StandByPeriodChanged -> viewModelScope.launch {
                powerModesUseCase.postStandByPeriod(event.period)
            }

            is Event.PowerOffSelected -> emitCommand(Command.ConfirmAutoSwitchOff(isOnBattery = false))

            is Event.PowerOffWithBatteryModeSelected -> emitCommand(Command.ConfirmAutoSwitchOff(isOnBattery = true))

            is Event.PowerOffPeriodChanged -> viewModelScope.launch {
                powerModesUseCase.postPowerOffPeriod(event.period)
            }

            is Event.PowerOffWhenPluggedToggled -> viewModelScope.launch {
                powerModesUseCase.postPowerOffWhenPluggedToggle(event.isActive)
            }

            Event.BackClicked -> emitCommand(Command.Dismiss)
        }
    }

    private fun emitCommand(command: Command) {
        Timber.i("Emitting command: $command")
        viewModelScope.launch { _commands.send(command) }
    }

    // Suspends while the system is available or an update flow is being presented
    suspend fun awaitSystemLoss() {
        // combine emits only after both sources have emitted once. takeWhile then ends at the
        // first pair failing the check: (false, any other state) returns, while (false,
        // PresentingUpdateFlow) keeps waiting.
        combine(
            topologyManager.observeSystemAvailability(systemId),
            updateManager.observeState()
        ) { systemAvailable, updateState ->
            systemAvailable to updateState
        }.takeWhile { (systemAvailable, updateState) ->
            systemAvailable || updateState is State.PresentingUpdateFlow
        }.collect()
    }
}
