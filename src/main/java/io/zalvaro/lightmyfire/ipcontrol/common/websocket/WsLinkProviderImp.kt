/*
 * Builds a KtorWsLink for a device serial and endpoint on the shared Ktor HttpClient and logs each
 * link it creates.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.websocket

import io.zalvaro.lightmyfire.core.common.websocket.WsLink
import io.zalvaro.lightmyfire.core.common.websocket.WsLinkProvider
import io.ktor.client.HttpClient
import timber.log.Timber

class WsLinkProviderImp(private val ktorClient: HttpClient) : WsLinkProvider {
	override fun provide(serial: String, host: String, port: Int, path: String): WsLink {
		val link = KtorWsLink(serial, ktorClient, host, port, path)
		Timber.i("Created link $link")
		return link
	}
}
