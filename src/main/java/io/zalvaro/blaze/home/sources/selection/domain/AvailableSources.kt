/*
 * Turns the source manager's event stream into a flow of one group's current source list. Events
 * for other groups, or of other kinds, are dropped, and bursts are debounced. Each event that
 * remains triggers a fresh read of sourcesByGroup, and one read is emitted up front so collectors
 * get a list at once.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.model.Source
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds

/**
 * A group missing from the map yields an empty list rather than null.
 */
private fun SourceManager.getAvailableSources(groupId: UUID): List<Source> {
    return this.sourcesByGroup[groupId] ?: emptyList()
}

@FlowPreview
fun availableSourcesFlow(groupId: UUID, sourceManager: SourceManager) : Flow<List<Source>> {
    // The unlimited buffer means upstream emission never suspends while debounce waits. After 200
    // ms of quiet, only the last event maps to a reread, so five quick changes produce one list.
    return sourceManager.observe.asFlow()
        .buffer(Channel.UNLIMITED)
        .filter {
            when(it) {
                is SourceAddedToGroup -> { it.groupId == groupId }
                is SourceRemovedFromGroup -> { it.groupId == groupId }
                is SourceChanged -> { it.groupId == groupId }
                else -> false
            }
        }
        .debounce(200.milliseconds)
        .map { sourceManager.getAvailableSources(groupId) }
        .onStart { emit(sourceManager.getAvailableSources(groupId)) }
}
