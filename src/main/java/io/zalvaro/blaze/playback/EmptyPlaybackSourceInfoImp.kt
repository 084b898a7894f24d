/*
 * Playback source info whose fields are all constructor parameters with defaults, so callers can
 * set only the identifiers they know.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.masterofpuppets.Node
import java.util.UUID

/**
 * Every property is read-only and set only through this constructor.
 */
class EmptyPlaybackSourceInfoImp(
    override val id: UUID = UUID(0,0),
    override val hostId: UUID = UUID(0,0),
    override val nodeId: UUID = UUID(0,0),
    override val nodeType: Node.Type = Node.Type.UNKNOWN,
    override val sourceType: AudioSource = AudioSource.UNKNOWN
) : PlaybackSourceInfo {
}
