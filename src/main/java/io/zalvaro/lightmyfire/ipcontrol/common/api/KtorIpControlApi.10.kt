package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.json.Json

/*
 * Node commands (standby, restart, setup mode) are posted to the node's
 * endpoint; a non-blank reply is parsed as JSON and validated.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * The request runs only on subscription, and any exception thrown in this block reaches the
     * subscriber as onError.
     */
    override fun postStandBy(nodeType: String, nodeId: String): Completable = rxCompletable {
        val response = client.post(apiUrl("/$nodeType/$nodeId/enterStandbyMode")) {
            contentType(ContentType.Application.Json)
        }
        val body = response.bodyAsText()
        // A blank reply counts as success, so the Completable completes without parsing or
        // validating anything.
        if (body.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Every parse failure is rethrown as ApiSerializationException, so subscribers see
                // that type rather than the parser's own exception.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    override fun postRestart(nodeType: String, nodeId: String): Completable = rxCompletable {
        val response = client.post(apiUrl("/$nodeType/$nodeId/restart")) {
            contentType(ContentType.Application.Json)
        }
        val body = response.bodyAsText()
        // As with standby, a blank reply completes without validation.
        if (body.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    override fun postEnterSetupMode(nodeType: String, nodeId: String): Completable =
        rxCompletable {
            val response = client.post(apiUrl("/$nodeType/$nodeId/enterSetupMode")) {
                contentType(ContentType.Application.Json)
            }
            val body = response.bodyAsText()
            // As with standby, a blank reply completes without validation.
            if (body.isNotBlank()) {
                val jsonElement = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(jsonElement)
            }
        }

}
