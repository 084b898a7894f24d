package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Bridges suspending Ktor calls into RxJava types; each request runs when the returned Completable
 * or Single is subscribed, and again on every new subscription.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postVolumeDown(nodeType: String, nodeId: String): Completable = rxCompletable {
        val serviceUrl = apiUrl("/$nodeType/$nodeId/sources/current/soundControl/volumeDown")
        val body = client.post {
            method = HttpMethod.Post
            url.takeFrom(serviceUrl)
            contentType(ContentType.Application.Json)
        }.bodyAsText()

        // A blank response body carries no error to validate.
        if (body.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Any parse failure is rethrown as ApiSerializationException, which rxCompletable
                // delivers to subscribers as onError.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    override fun getSystemInfo(systemId: String): Single<IPCSystem> = rxSingle {
        val serviceUrl = apiUrl("/systems/$systemId")
        val body = client.get {
            url.takeFrom(serviceUrl)
        }.bodyAsText()

        // Unlike the post calls, a blank body is not skipped here; it fails to parse and surfaces
        // as ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The response is checked for an API error before it is decoded.
        validate(element)
        // Decode failures are wrapped like parse failures, so callers see one exception type for a
        // malformed response.
        try {
            jsonFormat.decodeFromJsonElement(IPCSystem.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postSystemName(systemId: String, request: IPCSystem.SetName): Completable = rxCompletable {
        val serviceUrl = apiUrl("/systems/$systemId")
        val body = client.post {
            method = HttpMethod.Post
            url.takeFrom(serviceUrl)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()

        // A blank response body carries no error to validate.
        if (body.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

}
