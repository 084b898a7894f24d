package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {
    override fun postPhonoInputSettings(
        groupId: String,
        sourceId: String,
        request: IPCPhonoInputSettings.SetPhonoInputSettings
    ): Completable {
        val command = "/groups/$groupId/sources/$sourceId/configuration"
        // Nothing is sent until the Completable is subscribed; each subscription sends the request
        // again, and any exception becomes onError.
        return rxCompletable {
            val url = apiUrl(command)
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val body = response.bodyAsText()
            // An empty body means success; anything else is checked for an error payload.
            if (body.isNotBlank()) {
                val parsed = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    // Wrapped with the original cause so callers can tell a malformed body from a
                    // transport failure.
                    throw ApiSerializationException("Failed to parse response", e)
                }
                parsed.validate()
            }
        }
    }

    override fun getPreOut(
        groupId: String,
        sourceId: String
    ): Single<IPCPreAmplificationOutput> {
        val command = "/groups/$groupId/sources/$sourceId/settings/audio/preOut"
        // Like the post, the GET runs once per subscription.
        return rxSingle {
            val url = apiUrl(command)
            val body = client.get(url).bodyAsText()
            // Unit-typed responses may come back with an empty body.
            if (IPCPreAmplificationOutput::class == Unit::class && body.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                return@rxSingle Unit as IPCPreAmplificationOutput
            } else {
                // A blank body reaches this parse, fails, and surfaces as
                // ApiSerializationException.
                val parsed = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                parsed.validate()
                if (IPCPreAmplificationOutput::class == Unit::class) {
                    @Suppress("UNCHECKED_CAST")
                    return@rxSingle Unit as IPCPreAmplificationOutput
                }
                // Decoding failures are wrapped the same way as parse failures, so callers see
                // ApiSerializationException whether the JSON is malformed or just has the wrong
                // shape.
                try {
                    jsonFormat.decodeFromJsonElement(
                        IPCPreAmplificationOutput.serializer(),
                        parsed
                    )
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
        }
    }
}
