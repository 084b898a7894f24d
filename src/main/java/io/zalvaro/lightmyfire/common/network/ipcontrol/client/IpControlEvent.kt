/*
 * Client lifecycle events, each carrying the uid of its client.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

sealed class IpControlEvent {
    abstract val clientUid: String
}
