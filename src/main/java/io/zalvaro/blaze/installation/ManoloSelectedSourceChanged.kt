/*
 * Event carrying the SourceType that a manolo configuration reports as selected.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.liveislife.manolo.client.SourceType
import java.util.UUID

class ManoloSelectedSourceChanged(sourceId: UUID, hostId: UUID, val selected: SourceType) :
    LiveIsLifeEvent(sourceId, hostId)
