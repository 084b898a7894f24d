/*
 * Connects the latency settings UI to the use case. The physical and other source lists are
 * exposed as eagerly shared state. Latency-change events become use-case writes on the view model
 * scope. A back click becomes a Dismiss command, delivered through a one-slot channel that the UI
 * reads from commands.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.Command
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.Event
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.ViewType
import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyState
import io.zalvaro.blaze.home.settings.sources.latency.domain.SourceLatencyUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class SourceLatencyViewModel @Inject constructor(
    private val sourceLatencyUseCase: SourceLatencyUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds at most one pending command. When it is full, a new send drops the older command and
     * logs it, so send never suspends.
     */
    private val _commands: Channel<Command> = Channel(1, BufferOverflow.DROP_OLDEST) {
        Timber.i("Dropped command: $it")
    }

    /**
     * Collection starts at construction and is seeded by a synchronous read, so the UI has a list
     * before the flow's first emission.
     */
    val physicalSources: StateFlow<List<SourceLatencyState>> =
        sourceLatencyUseCase.physicalSourcesFlow()
            .stateIn(
                started = SharingStarted.Eagerly,
                scope = viewModelScope,
                initialValue = sourceLatencyUseCase.getPhysicalSources()
            )

    val otherSources: StateFlow<List<SourceLatencyState>> =
        sourceLatencyUseCase.otherSourcesFlow()
            .stateIn(
                started = SharingStarted.Eagerly,
                scope = viewModelScope,
                initialValue = sourceLatencyUseCase.getOtherSources()
            )

    val commands: ReceiveChannel<Command>
        get() = _commands

    /**
     * Reads through the saved state handle on every access rather than caching, and may be null.
     */
    val viewType: ViewType?
        get() = savedStateHandle.viewType

    fun handleEvent(event: Event) {
        Timber.i("Received event: $event")
        when (event) {
            is Event.SourceLatencyChanged -> viewModelScope.launch {
                // Each change launches its own coroutine on the view model scope, so pending
                // writes are cancelled when the view model is cleared.
                sourceLatencyUseCase.setLatency(
                    event.sourceId,
                    event.latency
                )
            }

            Event.BackClicked -> emitCommand(Command.Dismiss)
        }
    }

    private fun emitCommand(command: Command) {
        Timber.i("Emitting command: $command")
        viewModelScope.launch {
            _commands.send(command)
        }
    }
}
