package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomAdaptation
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

internal class KtorIpControlApi constructor(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postNightMode(
        systemId: String,
        request: IPCNightMode.SetMode
    ): Completable {

        // rxCompletable is cold, so the POST is sent anew on each subscription and not at all
        // without one.
        return rxCompletable {
            val url = this@KtorIpControlApi.apiUrl("/systems/$systemId/settings/audio/nightMode")

            val response = client.post {
                this.url.takeFrom(url)
                this.contentType(ContentType.Application.Json)
                this.setBody(request)
            }
            val responseText = response.bodyAsText()
            // An empty reply counts as success; only a non-blank body is parsed and validated.
            if (responseText.isNotBlank()) {
                val element = try {
                    this@KtorIpControlApi.jsonFormat.parseToJsonElement(responseText)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                // Validation runs on the raw element, so a body that fails it is never treated as
                // success.
                this@KtorIpControlApi.validate(element)
            }
        }
    }

    override fun getRoomAdaptation(
        systemId: String
    ): Single<IPCRoomAdaptation> {

        return rxSingle {
            val url = this@KtorIpControlApi.apiUrl("/systems/$systemId/settings/audio/roomAdaptation")

            val response = client.get {
                this.url.takeFrom(url)
            }
            val responseText = response.bodyAsText()
            // A blank body is returned early only when the result type is Unit. For
            // IPCRoomAdaptation it falls through to parsing, so an empty reply ends as
            // ApiSerializationException.
            if ((Unit as Any) is IPCRoomAdaptation && responseText.isBlank()) {
                return@rxSingle (Unit as IPCRoomAdaptation)
            }
            val element = try {
                this@KtorIpControlApi.jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation comes before decoding, so a rejected body is never decoded.
            this@KtorIpControlApi.validate(element)
            if ((Unit as Any) is IPCRoomAdaptation) {
                // This should never happen
                return@rxSingle (Unit as IPCRoomAdaptation)
            }

            try {
                // Decode failures are wrapped like parse failures, so callers see one exception
                // type for malformed JSON and for a shape mismatch.
                this@KtorIpControlApi.jsonFormat.decodeFromJsonElement(IPCRoomAdaptation.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    override fun postRoomAdaptation(
        systemId: String,
        request: IPCRoomAdaptation.SetAdaptation
    ): Completable {

        return rxCompletable {
            val url = this@KtorIpControlApi.apiUrl("/systems/$systemId/settings/audio/roomAdaptation")

            val response = client.post {
                this.url.takeFrom(url)
                this.contentType(ContentType.Application.Json)
                this.setBody(request)
            }
            val responseText = response.bodyAsText()
            if (responseText.isNotBlank()) {
                val element = try {
                    this@KtorIpControlApi.jsonFormat.parseToJsonElement(responseText)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                this@KtorIpControlApi.validate(element)
            }
        }
    }

}
