package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a device has been changed in the topology of the [TopologyManager].
 */
data class DeviceChanged(override val nodeId: UUID) : DeviceEvent()
