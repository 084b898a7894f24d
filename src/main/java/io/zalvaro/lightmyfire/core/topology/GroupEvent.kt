package io.zalvaro.lightmyfire.core.topology

/**
 * Group-specific events emitted by the [TopologyManager].
 * All group-related events inherit from this class.
 */
sealed class GroupEvent : TopologyEvent()
