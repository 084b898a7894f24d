/*
 * Shows one system's audio latency and a Bluetooth warning on a settings screen, and sends the
 * user's latency changes to the audio settings manager. The shown latency merges the stored value
 * with a local pending value, so the screen shows the user's choice before the stored value
 * catches up. setLatency groups rapid calls by request id: only the last call within a second
 * sends a request, and only the last call clears the pending value. awaitSystemLoss suspends until
 * the system becomes unavailable while no update flow is being presented.
 */
package io.zalvaro.blaze.home.settings.systemlatency

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.SystemLatencyChanged
import io.zalvaro.lightmyfire.core.audio.model.Latency
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class SystemLatencyViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val updateManager: UpdateManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * Latency chosen by the user that has not been cleared yet; while non-null it overrides the
     * stored value in systemLatency.
     */
    private val pendingLatency = MutableStateFlow<Int?>(null)

    private val requestScope = workerCoroutineScope(dispatcher = Dispatchers.Main, tag = TAG)
    /**
     * Each setLatency call increments this; a call goes on past each delay only while it still
     * holds the latest id.
     */
    private val latestRequestId = AtomicInteger()

    /**
     * The unbounded buffer lets upstream emit without suspending while debounce waits; after 500
     * ms with no change event the value is read again from systemLatencies, not taken from the
     * event, and onStart supplies the current value at once.
     */
    private val _systemLatency = audioSettingsManager.observe.asFlow()
        .buffer(Int.MAX_VALUE)
        .filterIsInstance<SystemLatencyChanged>()
        .debounce(500.milliseconds)
        .map { audioSettingsManager.systemLatencies[systemId] }
        .onStart { emit(audioSettingsManager.systemLatencies[systemId]) }

    /**
     * Example: stored latency 40 with pending 120 gives stored.withLatency(120); if the stored
     * latency is null, null is shown even when a pending value exists.
     */
    val systemLatency: StateFlow<Latency?> = combine(_systemLatency, pendingLatency) { latency, pending ->
        pending?.let { latency?.withLatency(it) } ?: latency
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Any source change causes a new check after the debounce, using the same lookup as the
     * initial value.
     */
    val showBluetoothWarning: StateFlow<Boolean> = sourceManager.observe.asFlow()
        .buffer(Int.MAX_VALUE)
        .debounce(500.milliseconds)
        .map { isBluetoothActive }
        .onStart { emit(isBluetoothActive) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), isBluetoothActive)

    private val isBluetoothActive: Boolean
        get() {
            // An unknown system or one without a group counts as not Bluetooth.
            val groupId = topologyManager.systems[systemId]?.groupId ?: return false
            val state = sourceManager.activeSourceByGroup[groupId]
            val sourceType = state?.info?.type
            return sourceType == Source.Type.Bluetooth
        }

    fun setLatency(value: Int) {
        viewModelScope.launch {
            val pendingLatency = value
            val systemId = systemId
            Timber.tag(TAG).d("Setting system latency to $pendingLatency on $systemId")
            this@SystemLatencyViewModel.pendingLatency.value = pendingLatency

            // Example: a call at 0 s gets id 1 and a call at 0.5 s gets id 2; call 1 wakes at 1 s,
            // sees 2, and returns, so only 2 sends, at 1.5 s.
            val requestId = latestRequestId.incrementAndGet()

            // Only the latest request within this delay is sent
            delay(1.seconds)

            if (latestRequestId.get() != requestId) return@launch

            // The request runs in requestScope, not as a child of this viewModelScope coroutine.
            val deferred = requestScope.async {
                audioSettingsManager.setSystemLatency(systemId, pendingLatency).awaitResult()
            }

            // Keep showing the pending value for a while after sending the request
            delay(3.seconds)

            // A newer call now owns pendingLatency, so this call leaves it alone and never logs
            // its own request's result.
            if (latestRequestId.get() != requestId) return@launch

            this@SystemLatencyViewModel.pendingLatency.value = null

            deferred.await()
                .onSuccess { Timber.tag(TAG).i("Successfully set latency to $pendingLatency on $systemId") }
                .onFailure { Timber.tag(TAG).e("Failed to set latency to $pendingLatency on $systemId: $it") }
        }
    }

    suspend fun awaitSystemLoss() {
        val systemId = systemId

        // takeWhile ends the flow at the first pair where the system is unavailable and no update
        // flow is being presented, so collect returns there; unavailability during an update flow
        // is tolerated.
        topologyManager.observeSystemAvailability(systemId)
            .combine(updateManager.observeState()) { isAvailable, state ->
                isAvailable to state
            }
            .takeWhile { (isAvailable, state) ->
                isAvailable || state is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()

        Timber.tag(TAG).i("System $systemId is unavailable")
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.Settings.SystemLatency"
    }
}
