/*
 * Closed set of hardware events, each tied to one node by id.
 */
package io.zalvaro.lightmyfire.hardware

import java.util.UUID

sealed class HardwareEvent {
    abstract val nodeId: UUID
}
