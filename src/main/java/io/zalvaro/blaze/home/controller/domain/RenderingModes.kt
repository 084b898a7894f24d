/*
 * Exposes the active system's rendering modes as a flow and sets a group's rendering mode. The
 * active system is reduced to its id, or to null when it offers neither rendering-mode feature.
 * Each new id switches to a flow that starts with the source manager's current modes and then
 * re-reads them after that system's change events settle.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

fun activeSystemRenderingModesFlow(
    activeSystemFlow: Flow<System?>,
    sourceManager: SourceManager,
): Flow<RenderingModes?> {
    // Matching uses any, so a system with either feature alone is tracked.
    val features = setOf(System.Feature.RenderingMode, System.Feature.RenderingModesPerSourceType)
    // Only systems supporting at least one rendering mode feature are tracked
    return activeSystemFlow
        .map { system ->
            when {
                // Emitting only the id lets distinctUntilChanged keep the inner flow running while
                // the same system re-emits.
                system?.availableFeatures.orEmpty().any { it in features } -> system?.id
                else -> null
            }
        }
        .distinctUntilChanged()
        .flatMapLatest { systemId ->
            when (systemId) {
                // A single null tells collectors there are no modes to show.
                null -> flowOf(null)
                else -> renderingModesFlow(systemId, sourceManager)
            }
        }
}

/**
 * Events only trigger a fresh read from the renderingModes map, which onStart also reads once
 * before any event. A burst of changes within 200 ms gives one read.
 */
private fun renderingModesFlow(
    systemId: UUID,
    sourceManager: SourceManager,
) = sourceManager.observe.asFlow()
    .buffer(Channel.UNLIMITED)
    .filter { it is RenderingModesChanged && it.systemId == systemId }
    .debounce(200.milliseconds)
    .map { sourceManager.renderingModes[systemId] }
    .onStart { emit(sourceManager.renderingModes[systemId]) }

suspend fun setRenderingMode(
    groupId: UUID,
    mode: RenderingModes.Mode,
    sourceManager: SourceManager,
) {
    Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Setting $mode rendering mode on $groupId")

    // A failure is logged, not rethrown, so the caller returns normally either way.
    sourceManager.setRenderingMode(groupId, mode)
        .awaitResult()
        .onFailure {
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Failed to set $mode rendering mode on $groupId: $it")
        }
        .onSuccess {
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Successfully set $mode rendering mode on $groupId")
        }
}
