/*
 * An event that carries only a host id, typed as CantTouchThisEvent.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

data class ServiceAdded(
        override val hostId: UUID
) : CantTouchThisEvent()
