/*
 * Exposes one group's playback actions as a StateFlow and runs a chosen action against the source
 * manager. The flow reads the current actions from the group state manager when it starts and
 * again on each change event for that group. The second action never shows Mute or Unmute.
 * executePlaybackAction maps each action to one source manager call, waits for it and logs the
 * outcome, while None makes no call.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * Collection of the upstream stops 5 seconds after the last subscriber leaves. On restart, onStart
 * reads the state again, so a change missed while stopped is still picked up.
 */
fun playbackActionsStateFlow(
    groupId: UUID,
    groupStateManager: GroupStateManager,
    coroutineScope: CoroutineScope,
): StateFlow<GroupState.PlaybackActions> {
    fun get(): GroupState.PlaybackActions {
        // A group with no stored actions gets a default PlaybackActions instance instead of null.
        val actions = groupStateManager.groupPlaybackActions[groupId] ?: return GroupState.PlaybackActions()

        // Mute/Unmute are never exposed as the second action
        return when (actions.action2) {
            GroupState.PlaybackAction.Mute, GroupState.PlaybackAction.Unmute ->
                actions.copy(action2 = GroupState.PlaybackAction.None)
            else -> actions
        }
    }

    // With unlimited buffering the upstream is never held back while filter and map run, and no
    // change event is dropped.
    return groupStateManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .filter {
            // Events of other kinds or for other groups are ignored. Each match reads the whole
            // state again instead of taking data from the event.
            it is GroupStateManager.Event.PlaybackActionsChanged && it.groupId == groupId
        }.map { get() }
        .onStart { emit(get()) }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            initialValue = get(),
        )
}

suspend fun executePlaybackAction(
    groupId: UUID,
    action: GroupState.PlaybackAction,
    sourceManager: SourceManager,
) {
    Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel").i("Executing $action on $groupId")

    val completable =
        when (action) {
            GroupState.PlaybackAction.Mute -> sourceManager.setMute(groupId, true)
            GroupState.PlaybackAction.Unmute -> sourceManager.setMute(groupId, false)
            GroupState.PlaybackAction.Play -> sourceManager.play(groupId)
            GroupState.PlaybackAction.Pause -> sourceManager.pause(groupId)
            GroupState.PlaybackAction.TogglePlay -> sourceManager.togglePlay(groupId)
            GroupState.PlaybackAction.Next -> sourceManager.next(groupId)
            GroupState.PlaybackAction.Previous -> sourceManager.previous(groupId)
            GroupState.PlaybackAction.FastForward -> sourceManager.seekForward(groupId)
            GroupState.PlaybackAction.Rewind -> sourceManager.seekBackwards(groupId)
            // Replay is a seek to position 0.
            GroupState.PlaybackAction.Replay -> sourceManager.seekTo(groupId, 0)
            GroupState.PlaybackAction.VolumeUp -> sourceManager.increaseVolume(groupId)
            GroupState.PlaybackAction.VolumeDown -> sourceManager.decreaseVolume(groupId)
            // None returns before any call is made or any outcome is logged.
            GroupState.PlaybackAction.None -> return
        }

    // A failure is only logged here, at the same info level as a success, and this code does not
    // rethrow it.
    completable.awaitResult()
        .onFailure { error ->
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                .i("Failed to execute $action on $groupId: $error")
        }.onSuccess {
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                .i("Successfully executed $action on $groupId")
        }
}
