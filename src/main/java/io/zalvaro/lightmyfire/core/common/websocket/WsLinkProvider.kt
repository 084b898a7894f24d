/*
 * Builds a WsLink for a serial from separate host, port and path parts.
 */
package io.zalvaro.lightmyfire.core.common.websocket

interface WsLinkProvider {
    fun provide(serial: String, host: String, port: Int, path: String): WsLink
}
