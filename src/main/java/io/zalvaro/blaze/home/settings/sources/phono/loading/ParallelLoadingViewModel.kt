/*
 * Exposes the loading resistance and capacitance of one phono source as a StateFlow and forwards
 * user changes to SourceManager. The source and system ids are read from the saved navigation
 * arguments once, at construction. The state is rebuilt from SourceManager's current phono
 * settings whenever the manager's event stream reports a phono-settings change or a group
 * membership change. Writes made through the two setters therefore reach the UI only through that
 * stream. A separate suspending call lets the caller wait until the system becomes unavailable
 * outside an update flow.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSourceId
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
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

class ParallelLoadingViewModel
    @Inject
    constructor(
        private val sourceManager: SourceManager,
        private val topologyManager: TopologyManager,
        private val updateManager: UpdateManager,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // Both ids are read once and stay fixed for the life of the view model, and every method
        // below uses them.
        private val sourceId: UUID = savedStateHandle.getSourceId().orEmpty()
        private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

        // Collection starts eagerly in viewModelScope, so the first value is built at construction
        // and later values follow events even while nothing subscribes.
        val state: StateFlow<ParallelLoadingState> =
            sourceManager.observe.asFlow()
                .buffer(Channel.UNLIMITED)
                .filter {
                    // Events of any other type are dropped, and the payload of a kept event is
                    // never read; it only triggers a rebuild from the manager's current settings.
                    it is PhonoInputSettingsChanged ||
                        it is SourceAddedToGroup ||
                        it is SourceRemovedFromGroup
                }
                .map {
                    buildParallelLoadingState()
                }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = buildParallelLoadingState(),
                )

        // Both fields become null when the manager holds no phono settings for sourceId.
        private fun buildParallelLoadingState(): ParallelLoadingState {
            val phonoInputSettings = sourceManager.phonoInputSettings[sourceId]
            return ParallelLoadingState(
                loadResistance = phonoInputSettings?.loadResistance,
                loadCapacitance = phonoInputSettings?.loadCapacitance,
            )
        }

        fun setPhonoLoadingCapacitance(loadCapacitance: PhonoInputSettings.LoadCapacitance) {
            // The coroutine launches in viewModelScope and the method returns at once, without
            // touching state directly.
            viewModelScope.launch {
                Timber.i("setPhonoLoadingCapacitance: sourceId = $sourceId, capacitance loading = $loadCapacitance")
                try {
                    // A failure from the awaited call is logged and swallowed, so the caller gets
                    // no error signal.
                    sourceManager.setPhonoLoadingCapacitance(sourceId, loadCapacitance).await()
                } catch (e: Exception) {
                    Timber.e(e, "setPhonoLoadingCapacitance: ${e.message}")
                }
            }
        }

        fun setPhonoLoadingResistance(loadResistance: PhonoInputSettings.LoadResistance) {
            // This follows the same launch, await and log pattern as the capacitance setter.
            viewModelScope.launch {
                Timber.i("setPhonoLoadingResistance: sourceId = $sourceId, resistance loading = $loadResistance")
                try {
                    sourceManager.setPhonoLoadingResistance(sourceId, loadResistance).await()
                } catch (e: Exception) {
                    Timber.e(e, "setPhonoLoadingResistance: ${e.message}")
                }
            }
        }

        // The call returns once a combined pair shows the system unavailable while no update flow
        // is presented. For example, (false, PresentingUpdateFlow) keeps waiting, while false with
        // any other state ends takeWhile, and then collect returns. combine emits only after both
        // flows have produced a value.
        suspend fun awaitSystemLoss() {
            topologyManager.observeSystemAvailability(systemId)
                .combine(updateManager.observeState()) { isAvailable, updateState ->
                    isAvailable to updateState
                }
                .takeWhile { (isAvailable, updateState) ->
                    // should return true when either
                    // - the system is available
                    // - the system is unavailable and the system is being updated
                    isAvailable or (updateState is UpdateManager.State.PresentingUpdateFlow)
                }
                .collect()
        }
    }
