/*
 * Creates a WebSocket link for a given host name, port and path.
 */
package io.zalvaro.lightmyfire.common.network.websocket

interface WsLinkProvider {
    fun provide(hostName: String, port: Int, path: String): WsLink
}
