/*
 * Holds a snapshot of one source's playback: its type info, play and mute states, optional
 * position, metadata and stream details, plus the set of operations it currently allows. isIdle
 * decides idleness from the source type, with a looser rule for Spotify Connect.
 */
package io.zalvaro.lightmyfire.source.model

data class SourceState(
    val info: Source,
    val playbackState: PlaybackState,
    val playbackPosition: Int?,
    val muteState: MuteState,
    val metadata: Metadata?,
    val stream: StreamInfo?,
    val availableOperations: Set<Operation>
) {
    enum class Operation {
        Play,
        Pause,
        TogglePlay,
        Stop,
        Next,
        Previous,
        Seek,
        Unknown
    }

    enum class PlaybackState {
        Playing,
        Paused,
        Stopped,
        Unknown
    }

    enum class MuteState {
        Unmuted,
        Muted,
        Unknown
    }

    /**
     * Non-Spotify sources are idle only when explicitly Stopped, so Paused or Unknown playback
     * counts as active.
     */
    fun isIdle(): Boolean {
        return when (info.type) {
            // Spotify Connect counts as idle only when not playing and no artist or album is known
            Source.Type.SpotifyConnect -> playbackState != PlaybackState.Playing && metadata?.artist.isNullOrBlank() && metadata?.album.isNullOrBlank()
            else                       -> playbackState == PlaybackState.Stopped
        }
    }
}
