package io.zalvaro.lightmyfire.core.topology

/**
 * System-specific events emitted by the [TopologyManager].
 * All system-related events inherit from this class.
 */
sealed class SystemEvent : TopologyEvent()
