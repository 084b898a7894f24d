/*
 * Event saying the LED status of the given node has changed.
 */
package io.zalvaro.lightmyfire.core.hardware

import java.util.UUID

data class LedStatusChanged(override val nodeId: UUID): HardwareEvent()
