/*
 * Sealed base for events tied to a source UUID and a host UUID.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

sealed class LiveIsLifeEvent(val sourceId: UUID, val hostId: UUID)
