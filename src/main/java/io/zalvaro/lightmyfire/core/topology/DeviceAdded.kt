package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

/**
 * Indicates that a device has been added to the topology of the [TopologyManager].
 */
data class DeviceAdded(override val nodeId: UUID) : DeviceEvent()
