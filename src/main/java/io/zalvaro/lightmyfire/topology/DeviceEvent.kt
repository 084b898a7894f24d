/*
 * Sealed device branch of TopologyEvent, so a when over it can cover every device event.
 */
package io.zalvaro.lightmyfire.topology

sealed class DeviceEvent : TopologyEvent()
