/*
 * Streams the channel layout and codec of one group's active source stream, re-reading them
 * whenever the source manager signals a change.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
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

fun audioStreamFlow(
    groupId: UUID,
    sourceManager: SourceManager,
): Flow<Pair<StreamInfo.Channels?, StreamInfo.Codec?>> {
    fun get(): Pair<StreamInfo.Channels?, StreamInfo.Codec?> {
        val mutableGroupSourceInfo = sourceManager.activeSourceByGroup[groupId]
        val stream = mutableGroupSourceInfo?.stream
        // Both halves are null when the group has no active source or its stream is null.
        return stream?.channels to stream?.codec
    }

    // The onStart value skips the 500 ms debounce, and distinctUntilChanged sits after it, so a
    // first event that reads the same pair is dropped.
    return sourceManager.observe
        .asFlow()
        .buffer(capacity = Channel.UNLIMITED)
        .debounce(500.milliseconds)
        .map { get() }
        .onStart { emit(get()) }
        .distinctUntilChanged()
}
