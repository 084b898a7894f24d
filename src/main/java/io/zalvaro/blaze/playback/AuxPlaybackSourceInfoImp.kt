/*
 * Supplies display info for an auxiliary source, using the localized pretty name of its host
 * channel as the topology label.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.utils.getPrettyNameRes
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class AuxPlaybackSourceInfoImp(source: Source, nodeId: UUID, nodeType: Node.Type)
    : PlaybackSourceInfoImp(source, nodeId, nodeType) {

    /**
     * Null when getPrettyNameRes gives no resource for the channel.
     */
    override val topology: String?
        get() = getPrettyNameRes(hostChannel)?.let { application.resources.getString(it) }
}
