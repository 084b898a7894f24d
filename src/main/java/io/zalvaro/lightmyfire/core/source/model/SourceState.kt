/*
 * Combines a Source with its current playback, mute, metadata, stream and allowed operations, and
 * derives an idle flag from them.
 */
package io.zalvaro.lightmyfire.core.source.model

data class SourceState(
    val info: Source,
    val playbackState: PlaybackState,
    val playbackPosition: Int?,
    val muteState: MuteState,
    val metadata: Metadata?,
    val stream: StreamInfo?,
    val availableOperations: Set<Operation>
) {
    val isIdle
        get() = when (info.type) {
                    // Spotify Connect counts as idle only when it is not Playing and both artist
                    // and album are blank or metadata is null. For example, Paused with album "X"
                    // is not idle.
                    Source.Type.SpotifyConnect ->
                        @Suppress("ComplexCondition")
                        playbackState != PlaybackState.Playing
                                && metadata?.artist.isNullOrBlank()
                                && metadata?.album.isNullOrBlank()

                    else ->
                        when (info.type.category) {
                            // A null stream makes this false, since null == false fails, so a
                            // physical input counts as idle only with a stream whose locked is
                            // false. Other categories are idle only when Stopped, not when Paused
                            // or Unknown.
                            Source.Category.Physical -> stream?.locked == false
                            else -> playbackState == PlaybackState.Stopped
                        }
                }

    enum class PlaybackState {
        Playing, Paused, Stopped, Unknown
    }

    enum class MuteState {
        Unmuted, Muted, Unknown
    }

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
}
