package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAmplifierConfiguration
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
 * Each call is cold: no request is sent until the returned Completable or Single is subscribed.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postADHCalibrationState(
        deviceId: String,
        request: IPCADHCalibration.SetStatus
    ): Completable {
        return rxCompletable {
            val path = "/devices/$deviceId/settings/adhCalibration"

            client.post(apiUrl(path)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.also { response ->
                val bodyAsText = response.bodyAsText()
                // A blank body counts as success and is neither parsed nor validated, so an empty
                // response completes the Completable.
                if (bodyAsText.isNotBlank()) {
                    // Malformed text is rethrown as ApiSerializationException, so subscribers see
                    // one error type for unreadable responses.
                    val jsonElement = try {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    } catch (parseException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", parseException)
                    }
                    jsonElement.validate()
                }
            }
        }
    }

    override fun getAmplifierConfiguration(systemId: String): Single<IPCAmplifierConfiguration> {
        return rxSingle {
            val path = "/systems/$systemId/configurationBundle"

            client.get(apiUrl(path)).let {
                val bodyAsText = it.bodyAsText()
                // A Unit response type would skip decoding; never the case for this model.
                val unit: Any = Unit
                if (unit is IPCAmplifierConfiguration && bodyAsText.isBlank()) {
                    return@rxSingle unit
                }

                // A blank body still reaches the parser here, so it fails as an
                // ApiSerializationException instead of yielding a value.
                val jsonElement = try {
                    jsonFormat.parseToJsonElement(bodyAsText)
                } catch (parseException: Throwable) {
                    throw ApiSerializationException("Failed to parse response", parseException)
                }
                // Validation runs on the raw element before decoding, and anything it throws
                // becomes the Single's error.
                jsonElement.validate()

                if (unit is IPCAmplifierConfiguration) {
                    unit
                } else {
                    // Decode failures get the same message as parse failures, so only the cause
                    // tells them apart.
                    try {
                        jsonFormat.decodeFromJsonElement(IPCAmplifierConfiguration.serializer(), jsonElement)
                    } catch (serializerException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", serializerException)
                    }
                }
            }
        }
    }

    override fun postAmplifierConfiguration(
        systemId: String,
        request: IPCAmplifierConfiguration.SetConfiguration
    ): Completable {
        return rxCompletable {
            // This is the same path as getAmplifierConfiguration; only the HTTP verb differs.
            val path = "/systems/$systemId/configurationBundle"

            client.post(apiUrl(path)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.also { response ->
                val bodyAsText = response.bodyAsText()
                if (bodyAsText.isNotBlank()) {
                    val jsonElement = try {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    } catch (parseException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", parseException)
                    }
                    jsonElement.validate()
                }
            }
        }
    }
}
