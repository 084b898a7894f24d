/*
 * Device event that carries only a node UUID; because it is a data class, instances with equal ids
 * are equal.
 */
package io.zalvaro.lightmyfire.topology

import java.util.UUID

data class DeviceAdded(
        override val nodeId: UUID
) : DeviceEvent()
