/*
 * Data class event, so two instances are equal whenever their host UUIDs match.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

data class MicrophoneStatusChanged(override val hostId: UUID) : CantTouchThisEvent()
