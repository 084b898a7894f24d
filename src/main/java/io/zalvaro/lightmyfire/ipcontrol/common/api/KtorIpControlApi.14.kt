package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCButtonActions
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolumeLimit
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

/**
 * Every response is read as text, parsed to a JsonElement and passed to validate before any typed
 * decoding.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun getDeviceVolumeLimit(deviceId: String): Single<IPCVolumeLimit> = rxSingle {
        val response = client.get(apiUrl(apiPath = "/devices/$deviceId/configuration/volumeLimit"))
        val textBody = response.bodyAsText()
        if ((Unit as Any) is IPCVolumeLimit && textBody.isBlank()) {
            return@rxSingle (Unit as Any) as IPCVolumeLimit
        }
        val jsonElement = try {
            jsonFormat.parseToJsonElement(textBody)
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
        // validate sees the untyped tree, so it runs even on a body that would not decode into
        // IPCVolumeLimit.
        validate(jsonElement)
        if ((Unit as Any) is IPCVolumeLimit) {
            return@rxSingle (Unit as Any) as IPCVolumeLimit
        }
        // Decode failures are wrapped like parse failures, so callers see one exception type for
        // both. Network errors from the client are not wrapped.
        try {
            return@rxSingle jsonFormat.decodeFromJsonElement(
                deserializer = IPCVolumeLimit.serializer(),
                element = jsonElement,
            )
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
    }

    override fun postDeviceVolumeLimit(
        deviceId: String,
        request: IPCVolumeLimit.SetLimit
    ): Completable = rxCompletable {
        val response = client.post(apiUrl(apiPath = "/devices/$deviceId/configuration/volumeLimit")) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody<IPCVolumeLimit.SetLimit>(request)
        }
        val textBody = response.bodyAsText()
        // A blank reply counts as success. A non-blank one is only parsed and validated, never
        // decoded, so the Completable fails only on malformed JSON or on whatever validate
        // rejects.
        if (textBody.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(textBody)
            } catch (e: Throwable) {
                throw ApiSerializationException(message = "Failed to parse response", cause = e)
            }
            validate(jsonElement)
        }
    }

    /**
     * Same sequence as getDeviceVolumeLimit, decoding into IPCButtonActions instead.
     */
    override fun getDeviceButtonActions(deviceId: String): Single<IPCButtonActions> = rxSingle {
        val response = client.get(apiUrl(apiPath = "/devices/$deviceId/configuration/buttonActions"))
        val textBody = response.bodyAsText()
        if ((Unit as Any) is IPCButtonActions && textBody.isBlank()) {
            return@rxSingle (Unit as Any) as IPCButtonActions
        }
        val jsonElement = try {
            jsonFormat.parseToJsonElement(textBody)
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
        validate(jsonElement)
        if ((Unit as Any) is IPCButtonActions) {
            return@rxSingle (Unit as Any) as IPCButtonActions
        }
        try {
            return@rxSingle jsonFormat.decodeFromJsonElement(
                deserializer = IPCButtonActions.serializer(),
                element = jsonElement,
            )
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
    }
}
