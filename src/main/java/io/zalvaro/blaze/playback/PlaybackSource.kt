package io.zalvaro.blaze.playback

import io.reactivex.Observable

/**
 * Every member has an empty or no-op default, so implementations override only what they support.
 */
interface PlaybackSource {
    val info: PlaybackSourceInfo
        get() = EmptyPlaybackSourceInfoImp()

    val metadata: PlaybackSourceMetadata
        get() = EmptyPlaybackSourceMetadataImp()

    val playback: PlaybackSourceControl
        get() = EmptyPlaybackSourceControlImp()

    val soundControl: PlaybackSourceSoundControl
        get() = EmptyPlaybackSourceSoundControlImp()

    val observePlaybackEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()

    val settings: PlaybackSourceSettings
        get() = EmptyPlaybackSourceSettingsImp()

    var selected: Boolean
        get() = false
        set(_) {}

    val isInEmptyState: Boolean
        get() = false

    fun release() {}

    companion object {
        const val MIN_VOLUME: Double = 0.0
        const val DEFAULT_VOLUME: Double = 35.0
        const val MAX_VOLUME: Double = 100.0

        /**
         * 2^16 - 1 = 65535, the largest unsigned 16-bit value.
         */
        val MAX_VOLUME_RAW: Double = Math.pow(2.0, 16.0) - 1
    }
}
