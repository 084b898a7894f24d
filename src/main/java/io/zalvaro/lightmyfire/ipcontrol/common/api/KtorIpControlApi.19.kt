package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCCoverArt
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCStreamQuality
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

public class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    // Groups API

    public override fun getActiveSourceInfo(groupId: String): Single<IPCActiveSource> = rxSingle {
        // rxSingle is cold: each subscription sends a new request, and any exception reaches the
        // Single as an error.
        httpGet<IPCActiveSource>(apiUrl("/groups/$groupId/sources/current"))
    }

    public override fun getCoverArt(groupId: String): Single<IPCCoverArt> = rxSingle {
        httpGet<IPCCoverArt>(apiUrl("/groups/$groupId/sources/current/coverArt"))
    }

    public override fun getStreamQuality(groupId: String): Single<IPCStreamQuality> = rxSingle {
        httpGet<IPCStreamQuality>(apiUrl("/groups/$groupId/sources/current/streamQuality"))
    }

    // Sends a GET request, validates the JSON reply and decodes it as T (Unit allows an empty body)
    private suspend inline fun <reified T> httpGet(url: Url): T {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        // "Unit is T" holds only when T is Unit or a supertype of it, so a blank body counts as
        // success instead of failing JSON parsing.
        if (Unit is T && body.isBlank()) {
            return Unit as T
        }
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            // Malformed JSON and decoding failures both surface as ApiSerializationException,
            // keeping the cause.
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        // A non-blank reply is still parsed and validated when T is Unit, then discarded.
        if (Unit is T) {
            return Unit as T
        }
        return try {
            jsonFormat.decodeFromJsonElement<T>(element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }
}
