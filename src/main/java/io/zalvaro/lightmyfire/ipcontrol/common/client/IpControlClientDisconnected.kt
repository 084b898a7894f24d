/*
 * Event variant that signals, by serial alone, that a client became disconnected.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

data class IpControlClientDisconnected(override val serial: String) : IpControlEvent()
