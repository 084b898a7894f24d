/*
 * Sealed base for Roon metadata events, carrying source and host UUIDs.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

sealed class RoonEvent(val sourceId: UUID, val hostId: UUID)
