/*
 * Event carrying the uid of a client that was added.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

data class IpControlClientAdded(override val clientUid: String) : IpControlEvent()
