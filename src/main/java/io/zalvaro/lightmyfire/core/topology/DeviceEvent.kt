package io.zalvaro.lightmyfire.core.topology

/**
 * Device-specific events emitted by the [TopologyManager].
 * All device-related events inherit from this class.
 */
sealed class DeviceEvent : TopologyEvent()
