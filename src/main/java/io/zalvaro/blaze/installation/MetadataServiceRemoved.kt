/*
 * Roon event signalling that a metadata service went away for this source and host.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class MetadataServiceRemoved(sourceId: UUID, hostId: UUID) : RoonEvent(sourceId, hostId)
