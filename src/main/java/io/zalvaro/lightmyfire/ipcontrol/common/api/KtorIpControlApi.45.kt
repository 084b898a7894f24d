package io.zalvaro.lightmyfire.ipcontrol.common.api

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
import kotlinx.serialization.json.JsonElement

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * Runs the request on each subscription; nothing is sent until then.
     */
    override fun postAlexaSettings(systemId: String, request: IPCSystemVoiceAssistants.AlexaConfiguration.SetConfiguration): Completable = rxCompletable {
        val body = client.post(apiUrl("/systems/$systemId/settings/voiceAssistants/alexa")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // An empty reply is accepted; anything else must be valid JSON without an error
        if (body.isNotBlank()) {
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Any parse failure is rethrown as ApiSerializationException, with the original
                // error kept as the cause.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    override fun getAlexaLocale(systemId: String): Single<IPCSystemVoiceAssistants.AlexaLocale> = rxSingle {
        val body = client.get(apiUrl("/systems/$systemId/settings/voiceAssistants/alexa/locale"))
            .bodyAsText()
        // Unlike the settings post, a blank body is not accepted here; it fails to parse and
        // surfaces as ApiSerializationException.
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Checked before decoding, so a reply rejected by validate never reaches the locale
        // serializer.
        validate(element)
        try {
            jsonFormat.decodeFromJsonElement(IPCSystemVoiceAssistants.AlexaLocale.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
