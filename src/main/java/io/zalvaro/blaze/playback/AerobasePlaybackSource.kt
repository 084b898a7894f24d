/*
 * An AccessoryPlaybackSource whose info is an AerobasePlaybackSourceInfo built from the same
 * source, node id and node type; info can be reassigned only from inside the class.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class AerobasePlaybackSource(
        source: Source,
        nodeId: UUID,
        nodeType: Node.Type,
        topologyManager: BlazeTopologyManager
) : AccessoryPlaybackSource(source, nodeId, nodeType, topologyManager) {

    // Info
    override var info: PlaybackSourceInfo = AerobasePlaybackSourceInfo(source, nodeId, nodeType)
        protected set
}
