/*
 * Models a playback source as an interface whose members all have defaults: empty-state
 * implementations, an empty event Observable, false flags and a no-op release. An implementation
 * therefore overrides only what it supports. Three extension functions turn play/pause, previous
 * and next presses into calls on the source's control. Each picks its call from the reported
 * feature set, and previous and next also look at the source type and the media type. State,
 * position and features are read at the moment of the press.
 */
package io.zalvaro.blaze.playback

import io.reactivex.Observable
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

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

    /**
     * The default setter discards the value, so the default getter stays false unless both are
     * overridden.
     */
    var selected: Boolean
        get() = false
        set(_) {}

    val isInEmptyState: Boolean
        get() = false

    fun release() {}

    /**
     * The volume scale runs from 0 to 100 with 35 as the default, and MAX_VOLUME_RAW is 2^16 - 1 =
     * 65535.
     */
    companion object {
        const val MIN_VOLUME: Double = 0.0
        const val DEFAULT_VOLUME: Double = 35.0
        const val MAX_VOLUME: Double = 100.0

        val MAX_VOLUME_RAW: Double = Math.pow(2.0, 16.0) - 1
    }
}

/**
 * While PLAYING, this prefers pause, then toggle, then stop; in any other state it tries play,
 * then toggle. If none of those features is present, the press does nothing.
 */
fun PlaybackSource.onClickPlayPause() {
    val features = playback.features
    val hasPlay: Boolean = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PLAY)
    val hasPause: Boolean = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PAUSE)
    val hasStop: Boolean = features.contains(PlaybackFeatures.PlaybackFeature.HAS_STOP)
    val hasTogglePlayPause = features.contains(PlaybackFeatures.PlaybackFeature.HAS_TOGGLE_PAUSE)

    val currentState = playback.state

    if (currentState == Playback.State.PLAYING) {
        when {
            hasPause -> playback.pause()
            hasTogglePlayPause -> playback.togglePlayPause()
            hasStop -> playback.stop()
        }
    } else {
        when {
            hasPlay -> playback.play()
            hasTogglePlayPause -> playback.togglePlayPause()
        }
    }
}

fun PlaybackSource.onClickPrevious() {
    val playback = this.playback

    // Past this position, "previous" restarts the current item instead of skipping back
    val shouldRewindOnPrevious = playback.position > 3000000000L

    val features = playback.features
    val hasPrevious = features.contains(PlaybackFeatures.PlaybackFeature.HAS_PREVIOUS)
    val hasSeek = features.contains(PlaybackFeatures.PlaybackFeature.HAS_SEEK)
    val isSpotify = info.sourceType == AudioSource.SPOTIFY_CONNECT
    val isPodcast = metadata.type == MediaType.PODCAST

    // Branch order matters: a Spotify Connect podcast with seek always jumps back, whatever the
    // position. Otherwise, past the threshold, seeking to the start wins over skipping; before it,
    // skipping wins. Example with both features: position 5000000000 seeks to 0, and position
    // 1000000000 skips to the previous item.
    when {
        isSpotify && isPodcast && hasSeek -> {
            playback.seekBackwards()
        }

        shouldRewindOnPrevious -> {
            when {
                hasSeek -> {
                    playback.seekTo(0L)
                }

                hasPrevious -> {
                    playback.skipPrevious()
                }
            }
        }

        else -> {
            when {
                hasPrevious -> {
                    playback.skipPrevious()
                }

                hasSeek -> {
                    playback.seekTo(0L)
                }
            }
        }
    }
}

fun PlaybackSource.onClickNext() {
    val playback = this.playback

    val features = playback.features
    val hasNext = features.contains(PlaybackFeatures.PlaybackFeature.HAS_NEXT)
    val hasSeek = features.contains(PlaybackFeatures.PlaybackFeature.HAS_SEEK)
    val isSpotify = info.sourceType == AudioSource.SPOTIFY_CONNECT
    val isPodcast = metadata.type == MediaType.PODCAST

    // Next has no seek fallback: outside the Spotify podcast case, a source without HAS_NEXT
    // ignores the press.
    when {
        isSpotify && isPodcast && hasSeek -> {
            playback.seekForward()
        }

        else -> {
            if (hasNext) {
                playback.skipNext()
            }
        }
    }
}
