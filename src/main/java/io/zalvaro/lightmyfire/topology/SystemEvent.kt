/*
 * Sealed system branch of TopologyEvent, so a when over it can cover every system event.
 */
package io.zalvaro.lightmyfire.topology

sealed class SystemEvent : TopologyEvent()
