/*
 * Sealed base for CantTouchThis events, each naming its host through hostId.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

sealed class CantTouchThisEvent {
    abstract val hostId: UUID
}
