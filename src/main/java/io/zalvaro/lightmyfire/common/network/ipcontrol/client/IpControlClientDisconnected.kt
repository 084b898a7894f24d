/*
 * Event carrying the uid of a client that disconnected.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

data class IpControlClientDisconnected(override val clientUid: String) : IpControlEvent()
