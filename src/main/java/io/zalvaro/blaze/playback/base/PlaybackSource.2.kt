package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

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
