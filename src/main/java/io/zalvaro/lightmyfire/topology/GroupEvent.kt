/*
 * Sealed group branch of TopologyEvent, so a when over it can cover every group event.
 */
package io.zalvaro.lightmyfire.topology

sealed class GroupEvent : TopologyEvent()
