/*
 * Event that carries only the nodeId of a display settings change.
 */
package io.zalvaro.lightmyfire.core.hardware

import java.util.UUID

data class DisplaySettingsChanged(override val nodeId: UUID) : HardwareEvent()
