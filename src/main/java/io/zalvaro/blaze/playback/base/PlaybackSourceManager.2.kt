package io.zalvaro.blaze.playback.base

import java.util.UUID

/**
 * Only sources in the AUX category count as low latency. Every other category never does.
 */
fun PlaybackSource.isLowLatency(): Boolean {
    return info.sourceType.category == AudioSource.Category.AUX
}

/**
 * Returns the first match in iteration order. Returns null when nothing matches or the collection
 * is empty.
 */
fun Collection<PlaybackSource>.findById(id: UUID): PlaybackSource? {
    this.forEach { source ->
        if (source.info.id == id) {
            return source
        }
    }
    return null
}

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
