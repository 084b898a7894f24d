package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Bridges suspend Ktor calls to RxJava through rxCompletable and rxSingle, and wraps every JSON
 * parse or decode failure in ApiSerializationException.
 */
internal class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postAlexaSignOut(nodeType: String, nodeId: String): Completable = rxCompletable {
        val url = apiUrl("/$nodeType/$nodeId/voiceAssistants/alexa/signOut")
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
        }
        val text = result.bodyAsText()
        // An empty body is a valid answer here; only a non-blank one is checked for errors
        if (text.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }
    override fun getUpdateStatus(
        deviceId: String,
    ): Single<IPCDeviceUpdate> = rxSingle {
        val url = apiUrl("/devices/$deviceId/update")
        val result = client.get(url)
        val text = result.bodyAsText()
        // Unlike the sign-out call, the body must be JSON here, so a blank response also ends as
        // ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // validate() runs on the raw element before decoding, so whatever it rejects is never
        // decoded into IPCDeviceUpdate.
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceUpdate.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }
    override fun getRefreshedUpdateStatus(
        deviceId: String,
    ): Single<IPCDeviceUpdate> = rxSingle {
        val url = apiUrl("/devices/$deviceId/updateRefresh")
        // This POST sets a JSON content type but sends no body; the response is handled exactly
        // like getUpdateStatus.
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
        }
        val text = result.bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceUpdate.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }}
