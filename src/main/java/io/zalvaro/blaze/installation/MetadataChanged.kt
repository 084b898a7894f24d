/*
 * Roon event signalling that metadata changed for this source and host.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class MetadataChanged(sourceId: UUID, hostId: UUID) : RoonEvent(sourceId, hostId)
