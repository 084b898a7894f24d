/*
 * Reads and sets the mute state of a group's active source through a SourceManager. muteFlow
 * re-reads the mute state after each burst of manager notifications and emits it only when it
 * changes. toggleMute asks the manager to set the state and logs the outcome. No state is kept
 * here beyond the manager passed in.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * A group with no active source counts as unmuted, so this yields false rather than null.
 */
private fun isMuted(manager: SourceManager, uuid: UUID) =
    manager.activeSourceByGroup[uuid]?.let { it.muteState == SourceState.MuteState.Muted } ?: false

/**
 * An unlimited buffer and a 200 ms debounce turn a burst of notifications into one re-read. The
 * initial read gives collectors a value at once, and repeats are dropped, so true, true, false
 * emits true, false.
 */
fun muteFlow(groupId: UUID, sourceManager: SourceManager): Flow<Boolean> =
    sourceManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { isMuted(sourceManager, groupId) }
        .onStart { emit(isMuted(sourceManager, groupId)) }
        .distinctUntilChanged()

suspend fun toggleMute(
    groupId: UUID,
    muted: Boolean,
    sourceManager: SourceManager,
) {
    Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
        .i("Setting mute to $muted on $groupId")
    // Suspends until the manager answers. A failure is logged rather than thrown, so callers
    // cannot tell whether the change took effect.
    val result = sourceManager.setMute(groupId, muted).awaitResult()
    result.fold(
        onSuccess = {
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                .i("Successfully set mute to $muted on $groupId")
        },
        onFailure = { error ->
            Timber.tag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel")
                .i("Failed to set mute to $muted on $groupId: $error")
        }
    )
}
