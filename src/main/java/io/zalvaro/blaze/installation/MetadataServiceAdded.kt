/*
 * Roon event signalling that a metadata service appeared for this source and host.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class MetadataServiceAdded(sourceId: UUID, hostId: UUID) : RoonEvent(sourceId, hostId)
