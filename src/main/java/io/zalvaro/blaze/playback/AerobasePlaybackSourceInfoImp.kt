/*
 * Supplies display text for a node source: topology is a fixed string resource, and prettyName
 * puts it before the localized name.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.R
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class AerobasePlaybackSourceInfoImp(source: Source, nodeId: UUID, nodeType: Node.Type) : PlaybackSourceInfoImp(source, nodeId, nodeType) {
    override val topology: String
        get() {
            return application.getResources().getString(R.string.product_dialog)
        }

    override val prettyName: String
        get() {
            // With localizedName "Kitchen", the result is the topology text, a bullet, then
            // "Kitchen".
            return topology + " \u2022 " + localizedName
        }
}
