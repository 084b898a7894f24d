/*
 * Accessory playback source whose info is a ManoloPlaybackSourceInfo. The config manager goes only
 * to that info, and the topology manager only to the parent class.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class ManoloPlaybackSource(source: Source, nodeId: UUID, nodeType: Node.Type,
                           topologyManager: BlazeTopologyManager,
                           liveIsLifeConfigManager: LiveIsLifeConfigManager)
    : AccessoryPlaybackSource(source, nodeId, nodeType, topologyManager) {

    override var info: PlaybackSourceInfo = ManoloPlaybackSourceInfo(source, nodeId, nodeType, liveIsLifeConfigManager)

}
