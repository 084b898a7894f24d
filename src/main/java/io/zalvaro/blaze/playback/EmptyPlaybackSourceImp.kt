/*
 * Playback source that reports itself as empty and exposes only identifying info.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class EmptyPlaybackSourceImp(nodeId: UUID = UUID(0,0), nodeType: Node.Type = Node.Type.UNKNOWN) : PlaybackSource {
    /**
     * Fixed at true on every read, whatever the constructor arguments were.
     */
    override val isInEmptyState: Boolean
        get() = true

    /**
     * Built once from the constructor's node id and type; its other fields keep their defaults.
     */
    override val info: PlaybackSourceInfo = EmptyPlaybackSourceInfoImp(nodeId = nodeId, nodeType = nodeType)
}
