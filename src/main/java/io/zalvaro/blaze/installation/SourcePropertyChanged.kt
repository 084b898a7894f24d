/*
 * A LiveIsLifeEvent that passes its source and host ids to its parent unchanged.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class SourcePropertyChanged(
    sourceId: UUID,
    hostId: UUID
) : LiveIsLifeEvent(sourceId, hostId)
