/*
 * Sealed base for the device-list events: added, removed and cleared.
 */
package io.zalvaro.blaze.topology

sealed class DeviceEvent : TopologyEvent()
