package io.zalvaro.lightmyfire.hardware

import java.util.UUID

/**
 * Carries only the node id, not the new LED status.
 */
data class LedStatusChanged(override val nodeId: UUID) : HardwareEvent()
