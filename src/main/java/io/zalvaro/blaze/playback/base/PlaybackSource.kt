package io.zalvaro.blaze.playback.base

import io.reactivex.Observable
import kotlin.math.pow
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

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

fun PlaybackSource.onClickPlayPause() {
    val isAuxDevice =
        info.sourceType.category == AudioSource.Category.AUX
    val hasPlaySupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_PLAY)
    val hasPauseSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_PAUSE)
    val hasStopSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_STOP)
    val hasTogglePauseSupport =
        playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_TOGGLE_PAUSE)

    // AUX sources that can neither pause nor toggle pause are muted or unmuted on the node
    // instead, so the button still silences output.
    if (isAuxDevice && !hasTogglePauseSupport && !hasPauseSupport) {
        val isMute = soundControl.isMute(info.nodeId)
        soundControl.setMute(!isMute, info.nodeId)
    } else if (playback.state == Playback.State.PLAYING) {
        if (hasPauseSupport) {
            playback.pause()
        } else if (hasTogglePauseSupport) {
            playback.togglePlayPause()
        } else if (hasStopSupport) {
            playback.stop()
        }
    } else {
        // Any state other than PLAYING counts as stopped; without play or toggle support the click
        // does nothing.
        if (hasPlaySupport) {
            playback.play()
        } else if (hasTogglePauseSupport) {
            playback.togglePlayPause()
        }
    }
}

fun PlaybackSource.onClickPrevious() {
    // Past this position, previous restarts the current item; before it, previous skips back.
    val hasEnoughProgress = playback.position > 3000000000
    val hasPreviousSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_PREVIOUS)
    val hasSeekSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_SEEK)
    val isSpotify = info.sourceType == AudioSource.SPOTIFY_CONNECT
    val isPodcast = metadata.type == MediaType.PODCAST

    // Spotify podcasts seek backwards within the episode instead of restarting or skipping.
    if (isSpotify && isPodcast && hasSeekSupport) {
        playback.seekBackwards()
    } else if (hasEnoughProgress) {
        if (hasSeekSupport) {
            playback.seekTo(0)
        } else if (hasPreviousSupport) {
            playback.skipPrevious()
        }
    } else {
        if (hasPreviousSupport) {
            playback.skipPrevious()
        } else if (hasSeekSupport) {
            playback.seekTo(0)
        }
    }
}

fun PlaybackSource.onClickNext() {
    val hasNextSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_NEXT)
    val hasSeekSupport = playback.features.contains(PlaybackFeatures.PlaybackFeature.HAS_SEEK)
    val isSpotify = info.sourceType == AudioSource.SPOTIFY_CONNECT
    val isPodcast = metadata.type == MediaType.PODCAST
    // Spotify podcasts seek forward within the episode instead of skipping.
    if (isSpotify && isPodcast && hasSeekSupport) {
        playback.seekForward()
    } else if (hasNextSupport) {
        playback.skipNext()
    }
}
