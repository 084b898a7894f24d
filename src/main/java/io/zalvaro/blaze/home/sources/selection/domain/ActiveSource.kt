/*
 * Exposes one group's active source as a flow. Only active-source-change events from the source
 * manager trigger a re-read of its per-group map, and the current value is emitted first.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.SourceState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds

/**
 * Null when the map has no entry for the group.
 */
private fun getActiveSource(manager: SourceManager, uuid: UUID) =
    manager.activeSourceByGroup[uuid]

/**
 * Events less than 500 ms apart lead to one lookup. With no distinct filter, equal consecutive
 * values are all emitted.
 */
fun activeSourceFlow(
    groupId: UUID,
    sourceManager: SourceManager,
): Flow<SourceState?> =
    sourceManager.observe.asFlow()
        .buffer(capacity = Channel.UNLIMITED)
        .filterIsInstance<ActiveSourceChanged>()
        .debounce(500.milliseconds)
        .map { getActiveSource(sourceManager, groupId) }
        .onStart { emit(getActiveSource(sourceManager, groupId)) }
