package io.zalvaro.blaze.playback.base

import io.reactivex.Observable
import kotlin.math.pow

// A source of playback, exposing its info, metadata, controls and settings
interface PlaybackSource : Comparable<PlaybackSource> {
    /**
     * MAX_VOLUME_RAW is 65535.0, a Double like the 0..100 limits; it cannot be const because pow
     * runs at init.
     */
    companion object {

        // These constants define Volume scale for non-raw scale in range 0..100
        const val MIN_VOLUME = 0.0
        const val MAX_VOLUME = 100.0

        // Maximum of the "raw" 16-bit volume scale
        val MAX_VOLUME_RAW = 2.0.pow(16) - 1

        // Default volume, on the 0..100 scale, not the raw 16-bit one
        const val DEFAULT_VOLUME = 35.0
    }

    // The info exposed by this PlaybackSource
    val info: PlaybackSourceInfo
        get() = EmptyPlaybackSourceInfoImp()

    // The settings for this PlaybackSource
    val settings: PlaybackSourceSettings
        get() = EmptyPlaybackSourceSettingsImp()

    // The metadata exposed by this PlaybackSource
    val metadata: PlaybackSourceMetadata
        get() = EmptyPlaybackSourceMetadataImp()

    // The playback controls exposed by this PlaybackSource
    val playback: PlaybackSourceControl
        get() = EmptyPlaybackSourceControlImp()

    // The sound controls exposed by this PlaybackSource
    val soundControl: PlaybackSourceSoundControl
        get() = EmptyPlaybackSourceSoundControlImp()

    // Inspect to determine if the source is in an "empty" state, in which no meaningful
    // information can be presented to the user
    fun isInEmptyState(): Boolean = false

    // Whether this is the "selected" source, as set by upper layers
    var selected: Boolean
        get() = false
        set(value) { }

    // Observe events delivered by this PlaybackSource
    val observePlaybackEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()

    // Release this PlaybackSource
    fun release() { }

    /**
     * Sorts by source-type category ordinal, then position, then host channel ordinal; e.g. same
     * category, positions 2 and 5 give -3, so this comes first.
     */
    override fun compareTo(other: PlaybackSource): Int {
        // Lazy, so position is only computed when categories tie.
        val category = lazy { info.sourceType.category.ordinal - other.info.sourceType.category.ordinal }
        val position = lazy { info.sourceType.position - other.info.sourceType.position }

        return when {
            category.value != 0 -> category.value
            position.value != 0 -> position.value
            else                -> info.hostChannel.ordinal - other.info.hostChannel.ordinal
        }
    }
}
