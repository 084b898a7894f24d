/*
 * Sets up the app-wide Coil image loader. Plain Uri images are fetched through a shared Ktor
 * client. ImageResource values get their own keyer and fetcher, and the fetcher reuses that same
 * client for ipcontrol cover payloads.
 */
package io.zalvaro.blaze.common.coil

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.ktor2.KtorNetworkFetcherFactory

import timber.log.Timber

/**
 * Built on first use and shared. With expectSuccess set, a non-2xx response throws instead of
 * being read as a body.
 */
internal val coilHttpClient by lazy {
    HttpClient(CIO) {
        expectSuccess = true

        install(ContentNegotiation) {
            json(defaultJsonFormat, ContentType.Application.Json)
            // Responses labelled with any image content type are also parsed as JSON, which lets
            // body() read cover-art payloads served that way.
            json(defaultJsonFormat, ContentType.Image.Any)
        }
        install(Logging) {
            // Only request and response headers are logged, never image bodies.
            level = LogLevel.HEADERS
            logger = object : Logger {
                override fun log(message: String) {
                    Timber.tag("Io.Dvlt.Blaze.Common.Coil.HttpClient").i(message)
                }
            }
        }
    }
}

fun BlazeApplication.configureCoil() = SingletonImageLoader.setSafe { context ->
    ImageLoader
        .Builder(context)
        .components {
            add(KtorNetworkFetcherFactory(coilHttpClient), Uri::class)
            add(ImageResourceKeyer(), ImageResource::class)
            add(ImageResourceFetcher.Factory(), ImageResource::class)
        }
        .build()
}
