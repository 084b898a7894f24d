/*
 * Defines a playback node's source contract, giving every member a default so an implementation
 * with no sources needs no overrides.
 */
package io.zalvaro.blaze.playback

import io.reactivex.Observable
import java.util.UUID

interface PlaybackSourceManager {
    fun release() {}

    val availableSources: Set<PlaybackSource> get() = emptySet()

    val activeSource: PlaybackSource get() = EmptyPlaybackSourceImp()

    val nodeId: UUID get() = UUID(0, 0)

    val nodeName: String get() = ""

    val nodeIsAvailable: Boolean get() = false

    /**
     * Observable.empty() completes immediately without emitting, so default subscribers get no
     * events.
     */
    val observeSourceEvents: Observable<PlaybackSourceEvent> get() = Observable.empty()

    val observeActiveSourceEvents: Observable<PlaybackSourceEvent> get() = Observable.empty()
}
