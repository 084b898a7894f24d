/*
 * Builds display names by reading the configuration stored for this source's id. The selected
 * input maps to a localized label, and that label is combined with the product line name for the
 * topology-based names.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.R
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp
import io.zalvaro.blaze.source.Source
import io.zalvaro.liveislife.manolo.client.Configuration
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class ManoloPlaybackSourceInfo(source: Source, nodeId: UUID, nodeType: Node.Type,
                               private val liveIsLifeConfigManager: LiveIsLifeConfigManager)
    : PlaybackSourceInfoImp(source, nodeId, nodeType) {

    override val topology: String
        get() = application.resources.getString(R.string.productLine_manolo)

    override val localizedName: String
        get() {
            val resources = application.resources
            // Empty when no configuration is stored for this id, or when the selected input is not
            // one of the four listed types.
            return config?.let {
                when (it.selectedSource()) {
                    SourceType.PHONO -> resources.getString(R.string.source_manolo_phono)
                    SourceType.LINE -> resources.getString(R.string.source_manolo_line)
                    SourceType.DIGITAL_LEFT -> resources.getString(R.string.source_manolo_digital_left)
                    SourceType.DIGITAL_RIGHT -> resources.getString(R.string.source_manolo_digital_right)
                    else -> ""
                }
            } ?: ""
        }

    override val localizedNameWithTopology: String
        get() {
            val resources = application.resources
            // An empty localized name yields just the product line string. Otherwise the result is
            // the product line followed by " (", the input label and ")".
            return localizedName
                    .takeIf { it.isNotEmpty() }
                    ?.let { resources.getString(R.string.productLine_manolo) + " (" + it + ")" }
                    ?: resources.getString(R.string.productLine_manolo)
        }

    override val prettyName: String
        get() = "$topology \u2022 $localizedName"

    private val config: Configuration?
        get() = liveIsLifeConfigManager.manoloConfigurations.get(id)

}
