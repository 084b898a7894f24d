/*
 * Exposes the balance of one system, chosen by the id in the saved navigation arguments, as a
 * StateFlow and lets the UI change it. The state starts from the audio manager's cached balance
 * for that system. It re-reads that cache each time a BalanceChanged event for the same id
 * arrives. setBalance sends new values without returning a result, so a successful change shows up
 * only through that event stream.
 */
package io.zalvaro.blaze.home.settings.balance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.BalanceChanged
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class BalanceViewModel @Inject constructor(
    internal val audioSettingsManager: AudioSettingsManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * Events carry no balance, so map re-reads the cache. Unlimited buffering keeps Rx events
     * queued rather than dropped. Eagerly starts collecting at construction, before any UI
     * subscribes.
     */
    val state: StateFlow<BalanceState?> = audioSettingsManager.observe
        .ofType(BalanceChanged::class.java)
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .filter { it.nodeId == systemId }
        .map { buildBalanceState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildBalanceState())

    /**
     * Yields null when the cache has no entry for this system id.
     */
    private fun buildBalanceState(): BalanceState? = audioSettingsManager.balanceStates[systemId]

    fun setBalance(balance: Int) {
        viewModelScope.launch {
            Timber.i("setBalance: balance = $balance @ system $systemId")
            try {
                // Failures are only logged, so callers get no error signal.
                audioSettingsManager.setBalance(systemId, balance).await()
            } catch (e: Exception) {
                Timber.e(e, "setBalance: ${e.message}")
            }
        }
    }

    // Suspends until the system is unavailable and no update flow is being presented.
    suspend fun awaitSystemLoss() {
        // combine emits only once both sources have emitted, so this suspends until then;
        // takeWhile stops at the first pair showing the system unavailable and no update flow
        // presented.
        topologyManager.observeSystemAvailability(systemId).combine(
            updateManager.observeState(),
        ) { available, updateState -> Pair(available, updateState) }
            .takeWhile { (available, updateState) ->
                available || updateState is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
