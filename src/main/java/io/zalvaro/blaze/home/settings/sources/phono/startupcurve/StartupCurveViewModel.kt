/*
 * Exposes the startup curve of one phono source as a state flow, writes new curves for it, and
 * lets callers suspend until its system is lost. The flow re-reads the source manager's settings
 * map whenever a phono-settings or group-membership event arrives. A write does not update the
 * flow directly; the new value shows up only after one of those events is emitted.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.sourceId
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.PhonoInputSettingsChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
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

class StartupCurveViewModel @Inject constructor(
    private val sourceManager: SourceManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val sourceId: UUID = savedStateHandle.sourceId.orEmpty()

    private val systemId: UUID = savedStateHandle.systemId.orEmpty()

    /**
     * The unlimited buffer keeps the Rx stream from waiting while map re-reads settings. Each
     * event's payload is ignored, since every event triggers a fresh lookup. Eagerly starts
     * collecting at construction, and the initial value is read synchronously.
     */
    val startupCurve: StateFlow<PhonoInputSettings.StartupCurve?> = sourceManager.observe.asFlow()
        .buffer(Channel.UNLIMITED)
        .filter { event ->
            event is PhonoInputSettingsChanged ||
                event is SourceAddedToGroup ||
                event is SourceRemovedFromGroup
        }
        .map { buildStartupCurveState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildStartupCurveState())

    /**
     * Returns null when the settings map holds no entry for sourceId.
     */
    private fun buildStartupCurveState(): PhonoInputSettings.StartupCurve? {
        val settings = sourceManager.phonoInputSettings[sourceId]
        return settings?.startupCurve
    }

    /**
     * Fire-and-forget: the caller gets no result, a failed write is only logged, and the job is
     * cancelled along with viewModelScope.
     */
    fun setPhonoStartupCurve(startupCurve: PhonoInputSettings.StartupCurve) {
        viewModelScope.launch {
            Timber.i("setPhonoStartupCurve: sourceId = $sourceId, startupCurve = $startupCurve")
            try {
                sourceManager.setPhonoStartupCurve(sourceId, startupCurve).await()
            } catch (e: Exception) {
                Timber.e(e, "setPhonoStartupCurve: ${e.message}")
            }
        }
    }

    // Suspends until the system is unavailable and no update flow is being presented.
    suspend fun awaitSystemLoss() {
        // combine emits a pair whenever either flow changes. takeWhile ends at the first pair that
        // is neither available nor presenting an update. For example, (false,
        // PresentingUpdateFlow) keeps waiting, while false with any other state lets collect
        // return.
        combine(
            topologyManager.observeSystemAvailability(systemId),
            updateManager.observeState(),
        ) { available, state -> available to state }
            .takeWhile { (available, state) ->
                available || state is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
