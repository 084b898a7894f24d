package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCGroup
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInstallation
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
 * Ktor-backed IpControlApi. Each request runs only when the returned Rx type is subscribed, and
 * any thrown exception reaches the subscriber as an error.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {

    override fun postJoinGroup(
        groupId: String,
        request: IPCGroup.AddSystem
    ): Completable = rxCompletable {
        val apiPath = "/groups/$groupId/add"
        val apiUrl = apiUrl(apiPath)
        val text = client.post(apiUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()

        // A blank body counts as success; otherwise it is checked for an API error
        if (text.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                // Any parse failure is wrapped, keeping the original as the cause.
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    override fun postLeaveGroup(
        groupId: String,
        request: IPCGroup.RemoveSystem
    ): Single<IPCGroup.GroupResult> = rxSingle {
        val apiPath = "/groups/$groupId/remove"
        val apiUrl = apiUrl(apiPath)
        val text = client.post(apiUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()

        // Parsed to a raw element first so validate() sees the body before it is decoded into the
        // model type. Unlike postJoinGroup, a blank body fails here with
        // ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Kept outside the try blocks, so exceptions from validate() pass through unwrapped.
        element.validate()
        try {
            // Decoding failures are wrapped the same way as parse failures.
            jsonFormat.decodeFromJsonElement(IPCGroup.GroupResult.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun getInstallationsInfo(
        installationId: String
    ): Single<IPCInstallation> = rxSingle {
        val apiPath = "/installations/$installationId"
        val apiUrl = apiUrl(apiPath)
        val text = client.get(apiUrl).bodyAsText()

        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCInstallation.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

}
