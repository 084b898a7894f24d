package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAutoSwitch
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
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
 * Each call runs its request only when the returned Single or Completable is subscribed, and again
 * on every subscription.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun getAutoSwitch(groupId: String, sourceId: String): Single<IPCAutoSwitch> = rxSingle {
        val response = client.get(apiUrl("/groups/$groupId/sources/$sourceId/configuration/autoSwitch"))
        val jsonString = response.bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(jsonString)
        } catch (e: Throwable) {
            // Malformed JSON and model mismatches both surface as ApiSerializationException, so
            // callers handle a single type.
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The body is parsed to a generic element first so validate() can inspect it before the
        // typed decode, so its errors come before any model mismatch.
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCAutoSwitch.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postAutoSwitch(
        groupId: String,
        sourceId: String,
        request: IPCAutoSwitch.SetAutoSwitch
    ): Completable = rxCompletable {
        val response = client.post(apiUrl("/groups/$groupId/sources/$sourceId/configuration/autoSwitch")) {
            contentType(ContentType.Application.Json)
            // Sent as JSON because of the content type set just above.
            setBody(request)
        }
        val jsonString = response.bodyAsText()
        // A blank body means success; otherwise it is checked for an API error
        if (jsonString.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(jsonString)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    override fun getPhonoInputSettings(groupId: String, sourceId: String): Single<IPCPhonoInputSettings> = rxSingle {
        val response = client.get(apiUrl("/groups/$groupId/sources/$sourceId/configuration"))
        val jsonString = response.bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(jsonString)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        try {
            // Reads the whole configuration resource but keeps only the fields the phono model
            // declares.
            jsonFormat.decodeFromJsonElement(IPCPhonoInputSettings.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
