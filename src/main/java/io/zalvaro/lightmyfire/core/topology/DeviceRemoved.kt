package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a device has been removed from the topology of the [TopologyManager].
 */
data class DeviceRemoved(override val nodeId: UUID) : DeviceEvent()
