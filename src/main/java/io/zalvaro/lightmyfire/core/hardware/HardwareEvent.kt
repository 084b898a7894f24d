/*
 * Sealed base for hardware events, so every subtype must expose the nodeId it concerns.
 */
package io.zalvaro.lightmyfire.core.hardware

import java.util.UUID

sealed class HardwareEvent {
    abstract val nodeId: UUID
}
