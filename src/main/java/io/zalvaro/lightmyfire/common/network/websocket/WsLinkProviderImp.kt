/*
 * Builds a new WsLinkImp on every call, and all of them share the one OkHttpClient given to this
 * provider.
 */
package io.zalvaro.lightmyfire.common.network.websocket

import okhttp3.OkHttpClient

class WsLinkProviderImp(private val httpClient: OkHttpClient) : WsLinkProvider {

    override fun provide(hostName: String, port: Int, path: String): WsLink {
        return WsLinkImp(httpClient, hostName, port, path)
    }
}
