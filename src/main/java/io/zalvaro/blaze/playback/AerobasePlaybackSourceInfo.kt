/*
 * Playback source info whose topology is the localized aerobase product line string and whose
 * prettyName joins that topology with localizedName around a bullet. Both values are read again on
 * each access.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class AerobasePlaybackSourceInfo(
        source: Source,
        nodeId: UUID,
        nodeType: Node.Type
) : PlaybackSourceInfoImp(source, nodeId, nodeType) {
    override val topology: String
        get() = application.resources.getString(R.string.productLine_aerobase)
    override val prettyName: String
        get() = "$topology • $localizedName"
}
