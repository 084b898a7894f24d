/*
 * Per-source settings; latency, playback target and audio mode are nullable, multiroom support is
 * not.
 */
package io.zalvaro.lightmyfire.source.model

import java.util.UUID

data class SourceConfiguration(
    val latency: Latency?,
    val playbackTarget: UUID?,
    val supportsMultiroom: Boolean,
    val audioMode: AudioMode?
) {
    /**
     * Current latency with its bounds and default; isWritable flags whether it may be changed.
     */
    data class Latency(
        val latency: Int,
        val isWritable: Boolean,
        val minLatency: Int,
        val maxLatency: Int,
        val defaultLatency: Int
    )
    /**
     * The configured and applied modes are separate fields, and applyOrigin records where the
     * applied mode came from.
     */
    data class AudioMode(
        val available: Set<Mode>,
        val configured: Mode,
        val applied: Mode,
        val applyOrigin: Origin
    ) {
        enum class Mode {
            Neutral,
            Movie,
            Music,
            Voice,
            Spatial,
            Unknown
        }
        enum class Origin {
            Configuration,
            Source,
            Unknown
        }
    }
}
