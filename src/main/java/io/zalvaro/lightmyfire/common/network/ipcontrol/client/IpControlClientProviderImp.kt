/*
 * Turns a discovered Bonjour service into a ready client by working out its host, its REST path
 * and its notification path. It then asks the link provider for a websocket and the API provider
 * for the REST interfaces. It returns null when the uid is missing or no usable host exists.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.getIpControlPathRecord
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.getIpControlUid
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.ApiProvider
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.common.network.websocket.WsLinkProvider
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.net.Inet4Address

class IpControlClientProviderImp(
    private val linkProvider: WsLinkProvider,
    private val apiProvider: ApiProvider,
    private val jsonFormat: Json = defaultJsonFormat
) : IpControlClientProvider {

    /**
     * The path record is normalised to end in a slash. For example, "/api" gives apiPath "/api/"
     * and linkPath "/api/notifications", and a missing record gives "/" and "/notifications".
     */
    override fun provide(service: BonjourService): IpControlClient? {
        val uid = service.getIpControlUid() ?: return null
        val path = service.getIpControlPathRecord() ?: "/"
        val apiPath = if (path.endsWith("/")) path else "$path/"
        val linkPath = apiPath + "notifications"
        // Find the domain to use to build the URL
        // Priority is given to the IPv4 address, then to the hostname
        val host = service.addresses.firstOrNull { it is Inet4Address }?.hostAddress
            ?: service.hostName

        // A blank host cannot form a URL, so the client is not built and the manager logs the
        // failure.
        if (host.isBlank()) {
            Timber.w("No viable host for $service")
            return null
        }

        // Build the link
        val link = linkProvider.provide(
            host = host,
            port = service.port,
            path = linkPath
        )

        // Build API interfaces implementations
        val api = apiProvider.provideIpControlApi(
            host = host,
            port = service.port,
            apiPath = apiPath
        )

        return IpControlClientImp(
            uid = uid,
            path = apiPath,
            link = link,
            api = api,
            jsonFormat = jsonFormat
        )
    }
}
