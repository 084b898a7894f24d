package io.zalvaro.blaze.playback.base

import io.reactivex.Observable
import java.util.UUID

/**
 * The defaults describe a manager with nothing available: an empty active source, no events and no
 * sources.
 */
interface PlaybackSourceManager {
    val activeSource: PlaybackSource
        get() = EmptyPlaybackSourceImp()
    val observeSourceEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()
    val observeActiveSourceEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()
    val availableSources: Set<PlaybackSource>
        get() = emptySet()
    val nodeIsAvailable: Boolean
        get() = false
    val nodeId: UUID
        get() = UUID(0, 0)
    val nodeName: String
        get() = ""

    fun release() {}
}
