/*
 * Turns the Rx event streams of GroupStateManager and SourceManager into coroutine Flows for one
 * group. Each function emits the current value on start, then reads it again from the manager's
 * map whenever a matching event arrives.
 */
package io.zalvaro.blaze.groupmanager

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * The 200 ms debounce also holds back the starting value, so events at 0, 50 and 100 ms produce
 * one emission at about 300 ms, holding the latest selector state.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
fun GroupStateManager.observePlayerState(groupId: UUID): Flow<GroupState.Selector?> =
    observe
        .asFlow()
        .buffer(Channel.Factory.UNLIMITED)
        .filter { event ->
            event is GroupStateManager.Event.SelectorStateEvent && event.groupId == groupId
        }
        .map { groupSelectorStates[groupId] }
        .onStart { emit(groupSelectorStates[groupId]) }
        .debounce(200.milliseconds)

/**
 * There is no debounce here, so every VolumeChanged or ActiveSourceChanged event for this group
 * emits volumeByNode[groupId], even if the value is unchanged.
 */
fun SourceManager.observeGroupVolume(groupId: UUID): Flow<Int?> =
    observe
        .asFlow()
        .buffer(Channel.Factory.UNLIMITED)
        .filter { event ->
            event is VolumeChanged && event.nodeId == groupId ||
                    event is ActiveSourceChanged && event.groupId == groupId
        }
        .map { volumeByNode[groupId] }
        .onStart { emit(volumeByNode[groupId]) }
