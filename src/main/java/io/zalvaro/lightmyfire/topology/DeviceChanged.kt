/*
 * Device event with the same shape as DeviceAdded: it holds a single node UUID.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class DeviceChanged(
        override val nodeId: UUID
) : DeviceEvent()
