/*
 * Picks which source-tutorial screen to show for one audio node (a group, system or device) and
 * keeps that choice current as sources, topology and assistants change. The node id and source
 * type are read once from the saved state. Each recomputation reads the managers' current maps to
 * build the target name and, for Alexa, the first system's assistants. advertiseBluetooth and
 * awaitNodeLoss are suspend functions whose lifetime belongs to the caller: the first loops until
 * cancelled, and the second returns only when the node's availability flow completes.
 */
package io.zalvaro.blaze.home.sources.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getNodeId
import io.zalvaro.blaze.common.args.getSourceType
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.sources.tutorial.component.SourceTutorialsScreen
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeGroupAvailability
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * In tutorialType, the unlimited buffer keeps the merged Rx streams from being blocked while
 * debounce waits. onStart emits the current type at once, because debounce would otherwise hold
 * back the first result for a second. WhileSubscribed(5_000) keeps the upstream alive for five
 * seconds after the last collector leaves. The initialValue call also runs currentTutorialType
 * during construction.
 */
@HiltViewModel
class SourceTutorialsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val assistantManager: AssistantManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Fixed for the ViewModel's life; every name lookup, advertisement and availability check uses
     * this one id.
     */
    private val nodeId: UUID = savedStateHandle.getNodeId().orEmpty()
    /**
     * When this is null, currentTutorialType reaches its else branch, logs an error and returns
     * null.
     */
    private val sourceType: Source.Type? = savedStateHandle.getSourceType()
    /**
     * Jobs launched here are children of this scope, not of advertiseBluetooth's caller, so
     * cancelling that loop does not cancel a request already in flight.
     */
    private val requestScope = workerCoroutineScope(
        dispatcher = Dispatchers.Main.immediate,
        tag = TAG,
    )

    // Recomputed whenever sources, topology or assistants change, at most once per second
    val tutorialType: StateFlow<SourceTutorialsScreen.Type?> = Observable.mergeArray(
        sourceManager.observe,
        topologyManager.observe,
        assistantManager.observe,
    )
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(1.seconds)
        .map { currentTutorialType() }
        .onStart { emit(currentTutorialType()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = currentTutorialType(),
        )

    /**
     * For a group, the names of its systems are joined, so systems named Kitchen and Den give
     * "Kitchen + Den". An id found in none of the three maps gives an empty name.
     */
    private fun currentTutorialType(): SourceTutorialsScreen.Type? {
        val name = when {
            topologyManager.groups.containsKey(nodeId) -> {
                topologyManager.getGroupSystems(nodeId)
                    .joinToString(separator = " + ") { system -> system.name }
            }
            topologyManager.systems.containsKey(nodeId) -> {
                topologyManager.systems[nodeId]?.name.orEmpty()
            }
            else -> {
                topologyManager.devices[nodeId]?.name.orEmpty()
            }
        }

        return when (sourceType) {
            Source.Type.SpotifyConnect -> {
                SourceTutorialsScreen.Type.SpotifyConnect(targetName = name)
            }
            // Both AirPlay generations share one tutorial screen.
            Source.Type.Airplay,
            Source.Type.Airplay2,
            -> {
                SourceTutorialsScreen.Type.Airplay(targetName = name)
            }
            Source.Type.UPnP -> {
                SourceTutorialsScreen.Type.UPnP(targetName = name)
            }
            // The RAAT source type is shown with the Roon tutorial.
            Source.Type.RAAT -> {
                SourceTutorialsScreen.Type.Roon(targetName = name)
            }
            Source.Type.TidalConnect -> {
                SourceTutorialsScreen.Type.TidalConnect(targetName = name)
            }
            Source.Type.Audirvana -> {
                SourceTutorialsScreen.Type.Audirvana(targetName = name)
            }
            Source.Type.Bluetooth -> {
                SourceTutorialsScreen.Type.Bluetooth(targetName = name)
            }
            Source.Type.Alexa -> {
                // Only the groups map is consulted here. A node id that names a system or device
                // therefore gets a null systemId and no Alexa tutorial.
                val systemId = topologyManager.groups[nodeId]?.systemIds?.firstOrNull()
                val assistants = systemId?.let { assistantManager.systemAssistants[it] }

                if (systemId != null && assistants != null) {
                    SourceTutorialsScreen.Type.Alexa(
                        targetName = name,
                        systemId = systemId,
                        configured = assistants.any {
                            // configured is true when any assistant of that first system is an
                            // enabled Alexa; a list with no such entry gives false.
                            it is SystemAssistant.Alexa.Enabled
                        },
                    )
                } else {
                    // A missing group or assistant entry yields null. Because assistant and
                    // topology changes are merged into tutorialType, a later emission recomputes
                    // this.
                    null
                }
            }
            else -> {
                Timber.tag(TAG).e("Unexpected source type $sourceType")
                null
            }
        }
    }

    /**
     * Never returns normally. A new request starts every 30 seconds whether or not the previous
     * one has finished, so slow requests can overlap. Cancelling the caller stops the loop at
     * delay.
     */
    suspend fun advertiseBluetooth() {
        // Re-triggers discoverability every 30 seconds until cancelled
        while (true) {
            requestScope.launch { advertiseBluetoothInternal() }
            delay(30.seconds)
        }
    }

    private suspend fun advertiseBluetoothInternal() {
        Timber.tag(TAG).i("Triggering Bluetooth advertisement for $nodeId")
        // Suspends only the launched job until the discoverability request reports its result.
        sourceManager.startBluetoothDiscoverability(nodeId).awaitResult()
    }

    /**
     * Checks the maps in the same group, system, device order as the name lookup, so the observed
     * stream matches the node's kind. collect() discards the values and returns only when that
     * flow completes.
     */
    suspend fun awaitNodeLoss() {
        when {
            topologyManager.groups.containsKey(nodeId) -> {
                topologyManager.observeGroupAvailability(nodeId).collect()
            }
            topologyManager.systems.containsKey(nodeId) -> {
                topologyManager.observeSystemAvailability(nodeId).collect()
            }
            else -> {
                topologyManager.observeDeviceAvailability(nodeId).collect()
            }
        }
        // Reached only on normal completion; cancellation skips this log.
        Timber.tag(TAG).i("Node $nodeId has become unavailable")
    }

    companion object {
        private const val TAG = "Io.Dvlt.Home.Sources.SourceTutorialsViewModel"
    }
}
