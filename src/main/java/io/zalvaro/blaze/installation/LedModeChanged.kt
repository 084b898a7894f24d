/*
 * Being a data class, two events for the same host id compare as equal.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

data class LedModeChanged(override val hostId: UUID): CantTouchThisEvent()
