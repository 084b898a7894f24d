/*
 * Event carrying the uid of a client that connected.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

data class IpControlClientConnected(override val clientUid: String) : IpControlEvent()
