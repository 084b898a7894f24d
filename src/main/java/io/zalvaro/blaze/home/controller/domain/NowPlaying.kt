/*
 * Turns the group state manager's Rx event stream into a StateFlow of one group's now-playing
 * state, where each matching event triggers a fresh lookup in the manager rather than using the
 * event's payload.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.seconds

private fun getNowPlaying(manager: GroupStateManager, uuid: UUID) =
  manager.groupNowPlayingStates[uuid]

internal fun nowPlayingStateFlow(
  groupId: UUID,
  groupStateManager: GroupStateManager,
  coroutineScope: CoroutineScope,
): StateFlow<GroupState.NowPlaying?> {
  return groupStateManager
    .observe
    .asFlow()
    .buffer(Integer.MAX_VALUE)
    .filter { it is GroupStateManager.Event.NowPlayingStateEvent && it.groupId == groupId }
    .map { getNowPlaying(groupStateManager, groupId) }
    .onStart { emit(getNowPlaying(groupStateManager, groupId)) }
    .stateIn(
      scope = coroutineScope,
      started = SharingStarted.WhileSubscribed(5.seconds),
      initialValue = getNowPlaying(groupStateManager, groupId),
    )
}
