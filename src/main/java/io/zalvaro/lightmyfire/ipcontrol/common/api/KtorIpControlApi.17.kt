package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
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
 * Implements IpControlApi over a Ktor HttpClient and parses each response body with the given Json
 * instance.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postLeaveSystem(): Completable {
        // rxCompletable starts the coroutine per subscription, so nothing is sent until
        // subscribed, and each subscription sends the request again.
        return rxCompletable {
            val path = buildString {
                append("/devices/")
                // Uses the literal "current" where the other calls put a device id.
                append("current")
                append("/leaveSystem")
            }
            val apiUrl = apiUrl(path)
            val statement = client.preparePost {
                url { takeFrom(apiUrl) }
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            // A blank body counts as success; only a non-blank body is parsed and passed to
            // validate.
            if (rawBody.isNotBlank()) {
                // Parse errors are rethrown as ApiSerializationException with the original cause,
                // so callers get one exception type.
                val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                    throw ApiSerializationException("Failed to parse response", t)
                }
                validate(json)
            }
        }
    }

    override fun getInputConfiguration(deviceId: String): Single<IPCInputConfiguration> {
        return rxSingle {
            val path = buildString {
                append("/devices/")
                append(deviceId)
                append("/configuration/inputs")
            }
            val apiUrl = apiUrl(path)
            val statement = client.prepareGet {
                url { takeFrom(apiUrl) }
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            // Generic result handling: a Unit result accepts an empty body and skips decoding
            if ((Unit as Any) is IPCInputConfiguration && rawBody.isBlank()) return@rxSingle Unit as IPCInputConfiguration
            val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                throw ApiSerializationException("Failed to parse response", t)
            }
            // validate runs before decoding, so a payload it rejects never reaches the serializer.
            validate(json)
            if ((Unit as Any) is IPCInputConfiguration) return@rxSingle Unit as IPCInputConfiguration
            // Decodes from the element already parsed instead of parsing the text again.
            runCatching { jsonFormat.decodeFromJsonElement(IPCInputConfiguration.serializer(), json) }.getOrElse { t ->
                throw ApiSerializationException("Failed to parse response", t)
            }
        }
    }

    override fun postActiveInput(
        deviceId: String,
        request: IPCInputConfiguration.SetActiveInput
    ): Completable {
        return rxCompletable {
            val path = buildString {
                append("/devices/")
                append(deviceId)
                append("/configuration/inputs")
            }
            val apiUrl = apiUrl(path)
            val statement = client.preparePost {
                url { takeFrom(apiUrl) }
                contentType(ContentType.Application.Json)
                setBody(request)
                method = HttpMethod.Post
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            if (rawBody.isNotBlank()) {
                val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                    throw ApiSerializationException("Failed to parse response", t)
                }
                validate(json)
            }
        }
    }

}
