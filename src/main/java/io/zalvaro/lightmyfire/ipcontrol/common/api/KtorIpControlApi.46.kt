package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem.CreateRequest
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem.CreateResponse
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants.AlexaLocale.SetLocale
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Implements IpControlApi on a Ktor HttpClient and exposes each suspend call as an RxJava 2 type;
 * any exception in a block reaches the subscriber as onError.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postAlexaLocale(systemId: String, request: SetLocale): Completable =
        rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/voiceAssistants/alexa/locale")

            val response: HttpResponse = client.request {
                method = HttpMethod.Post
                this.url.takeFrom(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val rawBody = response.bodyAsText()

            // A blank or whitespace-only reply counts as success; only a non-blank body is parsed
            // and validated.
            if (rawBody.isNotBlank()) {
                val body = try {
                    jsonFormat.parseToJsonElement(rawBody)
                } catch (e: Throwable) {
                    // Parse failures are wrapped so callers see one exception type for unreadable
                    // payloads.
                    throw ApiSerializationException("Failed to parse response", e)
                }

                body.validate()
            }

            Unit
        }

    override fun postSystemCreation(request: CreateRequest): Single<CreateResponse> =
        rxSingle {
            val url: Url = apiUrl("/systems/create")

            val response: HttpResponse = client.request {
                method = HttpMethod.Post
                this.url.takeFrom(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val rawBody = response.bodyAsText()

            if (Unit is CreateResponse && rawBody.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                Unit as CreateResponse
            } else {
                val body = try {
                    jsonFormat.parseToJsonElement(rawBody)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }

                // Validation runs before decoding, so a body it rejects never reaches
                // decodeFromJsonElement.
                body.validate()

                if (Unit is CreateResponse) {
                    @Suppress("UNCHECKED_CAST")
                    Unit as CreateResponse
                } else {
                    try {
                        // Decoding failures are wrapped in ApiSerializationException, the same as
                        // parse failures.
                        jsonFormat.decodeFromJsonElement<CreateResponse>(body)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                }
            }
        }
}
