/*
 * Builds a Ktor HTTP client on the CIO engine that uses one Json format for both REST content
 * negotiation and WebSocket frame conversion, so request bodies and socket messages are encoded
 * the same way. Because expectSuccess is on, non-2xx responses throw instead of returning.
 * Body-level logging is installed only when a logger is passed.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.ktor

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun newKtorHttpClient(
    jsonFormat: Json = defaultJsonFormat,
    logger: Logger? = null,
): HttpClient = HttpClient(CIO) {
    expectSuccess = true

    engine {
        requestTimeout = 15000L
    }

    install(WebSockets) {
        contentConverter = KotlinxWebsocketSerializationConverter(jsonFormat)
        pingIntervalMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    install(ContentNegotiation) {
        json(jsonFormat)
    }

    logger?.let {
        install(Logging) {
            level = LogLevel.BODY
            // LogLevel.BODY prints headers, so the Authorization value is masked in the logs.
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
            this.logger = it
        }
    }
}
