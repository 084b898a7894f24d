/*
 * Placeholder source that always reports itself empty. Its info takes the given node id and type,
 * and its other fields keep their defaults.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class EmptyPlaybackSourceImp(
    nodeId: UUID = UUID(0L, 0L),
    nodeType: Node.Type = Node.Type.UNKNOWN
) : PlaybackSource {
    override val info: PlaybackSourceInfo = EmptyPlaybackSourceInfoImp(nodeId = nodeId, nodeType = nodeType)
    override fun isInEmptyState(): Boolean = true
}
