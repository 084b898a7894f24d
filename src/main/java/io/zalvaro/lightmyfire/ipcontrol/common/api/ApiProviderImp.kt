/*
 * Creates a Ktor-backed IpControlApi on each call, sharing the one injected HttpClient and Json
 * format across every instance it returns, and logs each creation.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.ktor.client.HttpClient
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import timber.log.Timber

@ExperimentalSerializationApi
class ApiProviderImp(
    private val ktorClient: HttpClient,
    private val jsonFormat: Json = defaultJsonFormat
) : ApiProvider {
    /**
     * Nothing is cached: repeated calls with the same host, port and path each build a new
     * KtorIpControlApi.
     */
    override fun provideIpControlApi(
        host: String,
        port: Int,
        basePath: String
    ): IpControlApi =
        KtorIpControlApi(
            client = ktorClient,
            host = host,
            port = port,
            basePath = basePath,
            jsonFormat = jsonFormat
        ).also {
            Timber.i("Created api $it for $host on $basePath ($port)")
        }
}
