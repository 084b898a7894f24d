package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCButtonActions
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceSources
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

// Each request builds an HTTP call and reads the response text. Post requests only
// parse and validate the response when it is not blank; get requests always parse,
// validate and decode it.
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {
    override fun postDeviceButtonActions(
        deviceId: String,
        request: IPCButtonActions.SetActions,
    ): Completable = rxCompletable {
        // Exceptions thrown inside rxCompletable end the Completable with that error.
        val rawResponse = client.post(apiUrl("/devices/$deviceId/configuration/buttonActions")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val stringBody = rawResponse.bodyAsText()
        // An empty or whitespace-only reply counts as success here, so the Completable completes
        // without parsing or validation.
        if (stringBody.isNotBlank()) {
            val jsonBody = try {
                jsonFormat.parseToJsonElement(stringBody)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            validate(jsonBody)
        }
    }

    override fun getDeviceSources(deviceId: String): Single<IPCDeviceSources> = rxSingle {
        val path = apiUrl("/devices/$deviceId/configuration/sources")
        val rawResponse = client.get(path)
        val stringBody = rawResponse.bodyAsText()
        // Unlike the posts, a blank body is not skipped here: parsing it throws, which surfaces as
        // ApiSerializationException.
        val jsonBody = try {
            jsonFormat.parseToJsonElement(stringBody)
        } catch (error: Throwable) {
            throw ApiSerializationException("Failed to parse response", error)
        }
        // Validation runs before decoding, so a response failing both reports the validation error
        // and decoding is never attempted.
        validate(jsonBody)
        // Decode failures are wrapped in the same exception type as parse failures, so callers see
        // one error type for any unreadable body.
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceSources.serializer(), jsonBody)
        } catch (error: Throwable) {
            throw ApiSerializationException("Failed to parse response", error)
        }
    }

    override fun postDeviceSources(deviceId: String, request: IPCDeviceSources.SetSources): Completable = rxCompletable {
        val rawResponse = client.post(apiUrl("/devices/$deviceId/configuration/sources")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val stringBody = rawResponse.bodyAsText()
        if (stringBody.isNotBlank()) {
            val jsonBody = try {
                jsonFormat.parseToJsonElement(stringBody)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            validate(jsonBody)
        }
    }
}
