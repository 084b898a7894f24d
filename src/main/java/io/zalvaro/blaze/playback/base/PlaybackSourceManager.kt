/*
 * Exposes a node's available playback sources and its event streams, with empty defaults.
 * Top-level helpers filter source collections by the category of each source's info. A source
 * counts as low latency only when its category is AUX, so lowLatencyOnly selects the same sources
 * as forCategory(AUX).
 */
package io.zalvaro.blaze.playback.base

import io.reactivex.Observable
import java.util.UUID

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

fun PlaybackSource.isLowLatency(): Boolean {
    return info.sourceType.category == AudioSource.Category.AUX
}

fun Collection<PlaybackSource>.findById(id: UUID): PlaybackSource? {
    // This is a linear scan that returns the first match in iteration order. Later duplicates are
    // never reached, and no match gives null.
    this.forEach { source ->
        if (source.info.id == id) {
            return source
        }
    }
    return null
}

/**
 * Returns a new list in the input's iteration order, or an empty list when nothing matches.
 */
fun Collection<PlaybackSource>.forCategory(category: AudioSource.Category):
        List<PlaybackSource> {
    val sources = mutableListOf<PlaybackSource>()
    this.forEach { source ->
        if (source.info.sourceType.category == category) {
            sources.add(source)
        }
    }
    return sources
}

fun Collection<PlaybackSource>.lowLatencyOnly(): List<PlaybackSource> {
    val sources = mutableListOf<PlaybackSource>()
    this.forEach { source ->
        if (source.isLowLatency()) {
            sources.add(source)
        }
    }
    return sources
}
