/*
 * Device event that holds only the UUID of the affected node.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class DeviceRemoved(
        override val nodeId: UUID
) : DeviceEvent()
