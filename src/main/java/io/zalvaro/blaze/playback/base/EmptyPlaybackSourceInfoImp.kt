/*
 * Read-only PlaybackSourceInfo whose every field has a default, so EmptyPlaybackSourceImp can set
 * just the node fields.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class EmptyPlaybackSourceInfoImp(
    override val id: UUID = UUID(0L, 0L),
    override val hostId: UUID = UUID(0L, 0L),
    override val nodeId: UUID = UUID(0L, 0L),
    override val nodeType: Node.Type = Node.Type.UNKNOWN,
    override val sourceType: AudioSource = AudioSource.UNKNOWN
) : PlaybackSourceInfo
