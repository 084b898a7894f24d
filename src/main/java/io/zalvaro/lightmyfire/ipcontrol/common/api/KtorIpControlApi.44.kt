package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants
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
 * Rx wrappers over suspend Ktor calls: each subscription starts its own coroutine and sends a
 * fresh request, and nothing runs until subscribed.
 */
public class KtorIpControlApi(
        private val client: HttpClient,
        private val jsonFormat: Json,
) : IpControlApi {

    override fun postLedMode(systemId: String, request: IPCLedMode.SetMode): Completable =
            rxCompletable {
                val apiPath = "/systems/${systemId}/settings/ledMode"
                val response = client.post(apiUrl(apiPath)) {
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
                val body = response.bodyAsText()
                // An empty response body carries nothing to validate.
                if (body.isNotBlank()) {
                    // Any failure while parsing, of whatever type, surfaces as
                    // ApiSerializationException.
                    val element = try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                    // Runs only for a non-blank body, so a blank reply completes without this
                    // check.
                    element.validate()
                }
            }

    override fun getSystemVoiceAssistants(systemId: String): Single<IPCSystemVoiceAssistants> =
        rxSingle {
            val apiPath = "/systems/${systemId}/voiceAssistants"
            val body = client.get(apiUrl(apiPath)).bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Runs before decoding, so its failure is reported ahead of any mismatch with the
            // expected shape.
            element.validate()
            // Decode failures get the same wrapper as parse failures, so callers see one exception
            // type for malformed JSON and for a wrong shape.
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemVoiceAssistants.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

    override fun getAlexaSettings(systemId: String): Single<IPCSystemVoiceAssistants.AlexaConfiguration> =
        rxSingle {
            val apiPath = "/systems/${systemId}/voiceAssistants/alexa"
            val body = client.get(apiUrl(apiPath)).bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemVoiceAssistants.AlexaConfiguration.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

}
