package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceOrientation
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

/**
 * Implements IpControlApi over Ktor. Each call runs inside rxCompletable or rxSingle, so the
 * request is sent only when the returned Rx type is subscribed.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
): IpControlApi {
    // ---------- Device ----------
    override fun postResetToFactory(
        nodeType: String,
        nodeId: String
    ): Completable = rxCompletable {
        val apiPath = "/$nodeType/$nodeId/resetToFactorySettings"
        val response = client.post(apiUrl(apiPath)) {
            // The reset request declares a JSON content type but sends no body.
            contentType(ContentType.Application.Json)
        }
        val responseText = response.bodyAsText()
        // An empty body means success; otherwise the body may carry an API error
        if (!responseText.isBlank()) {
            val decoded = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(decoded)
        }
    }

    // ---------- Device configuration ----------
    override fun getDeviceOrientation(deviceId: String): Single<IPCDeviceOrientation> = rxSingle {
        val apiPath = "/devices/$deviceId/configuration/orientation"
        val response = client.get(apiUrl(apiPath))
        val responseText = response.bodyAsText()
        // Unlike the posts, this body is always parsed, so an empty or non-JSON body becomes
        // ApiSerializationException.
        val decoded = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The generic JSON tree goes through validate before the typed decode below.
        validate(decoded)
        try {
            // A body that does not match IPCDeviceOrientation is reported as
            // ApiSerializationException, the same type as a syntax failure.
            jsonFormat.decodeFromJsonElement(IPCDeviceOrientation.serializer(), decoded)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postDeviceOrientation(
        deviceId: String,
        request: IPCDeviceOrientation.SetOrientation
    ): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/configuration/orientation"
        val response = client.post(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            // The client serializes the request object, labelled as JSON by the content type
            // above.
            setBody(request)
        }
        val responseText = response.bodyAsText()
        // An empty body means success; otherwise the body may carry an API error
        if (!responseText.isBlank()) {
            val decoded = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(decoded)
        }
    }

}
