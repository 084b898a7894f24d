/*
 * Screen contract for source selection: it shows available sources and what is playing, and opens
 * settings or tutorial screens on request.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface SourceSelectionView {

    fun setAvailableSources(sources: List<SourceParent>)
    fun setCurrentlyPlaying(activeSource: ActiveSource)

    fun goToChromecastConfiguration(deviceId: UUID)
    fun goToManoloSettings(hostId: UUID)

    fun goToTutorial(
        sourceId: UUID,
        sourceType: Source.Type,
        nodeId: UUID
    ): Boolean
}
