/*
 * Hardware event that carries only a node id and no battery values.
 */
package io.zalvaro.lightmyfire.hardware

import java.util.UUID

data class BatteryStatusChanged(override val nodeId: UUID) : HardwareEvent()
