/*
 * Turns a discovered IpControlService into a client. The base path is normalized once and then
 * reused for both the API built by ApiProvider and the notifications link built by WsLinkProvider,
 * and both share the service's host and port. The resulting IpControlClientImp also receives that
 * normalized path, the serial and the shared Json format.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.zalvaro.lightmyfire.core.common.websocket.WsLinkProvider
import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import kotlinx.serialization.json.Json

class IpControlClientProviderImp(
    private val linkProvider: WsLinkProvider,
    private val apiProvider: ApiProvider,
    private val jsonFormat: Json = defaultJsonFormat
) : IpControlClientProvider {

    override fun provide(service: IpControlService): IpControlClient {
        // Ensure the base path ends with a slash before appending sub-paths
        val basePath = service.basePath
            .let {
                // With the default "/ipcontrol/v1" this yields "/ipcontrol/v1/"; a path already
                // ending in a slash passes unchanged, and an empty one becomes "/".
                if (it.endsWith("/")) {
                    it
                } else {
                    "$it/"
                }
            }

        // Without the normalization this would read "/ipcontrol/v1notifications" for the default
        // path.
        val notificationsPath = "${basePath}notifications"
        return IpControlClientImp(
            serial = service.serial,
            host = service.host,
            basePath = basePath,
            link = linkProvider.provide(service.serial, service.host, service.port, notificationsPath),
            api = apiProvider.provideIpControlApi(service.host, service.port, basePath),
            jsonFormat = jsonFormat
        )
    }
}
