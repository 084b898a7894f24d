package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLogUpload
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.json.Json

/**
 * Each call is wrapped in rxCompletable, so nothing is sent until the Completable is subscribed.
 * It completes when the body is accepted and errors with whatever the block throws.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {
    // POST <baseUrl>/devices/{deviceId}/uploadLogs
    // input body: IPCLogUpload.Upload
    override fun postUploadLogs(
        deviceId: String,
        request: IPCLogUpload.Upload,
    ): Completable =
        rxCompletable {
            val apiPath = "/devices/$deviceId/uploadLogs"
            val result = client.post(apiUrl(apiPath)) {
                // The JSON content type tells the client's content negotiation which converter
                // serializes the request object passed to setBody.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            // An empty or whitespace-only response body counts as success with no further checks.
            if (result.isNotBlank()) {
                // Only parsing is wrapped, so malformed JSON becomes ApiSerializationException.
                // Errors thrown by validate() in onSuccess propagate unchanged.
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }

    // POST <baseUrl>/devices/{deviceId}
    // used to set a user's installation id
    // input body: IPCDevice.SetInstallationId
    override fun postInstallationId(
        deviceId: String,
        request: IPCDevice.SetInstallationId,
    ): Completable =
        rxCompletable {
            // Same path as postSetupState; only the body type tells the two updates apart.
            val apiPath = "/devices/$deviceId"
            val result = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            if (result.isNotBlank()) {
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }

    // POST <baseUrl>/devices/{deviceId}
    // used to set setup state
    // input body: IPCDevice.SetSetupState
    override fun postSetupState(
        deviceId: String,
        request: IPCDevice.SetSetupState,
    ): Completable =
        rxCompletable {
            val apiPath = "/devices/$deviceId"
            val result = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            if (result.isNotBlank()) {
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }

}
