package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBalance
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json
) : IpControlApi {
    /**
     * rxSingle is cold, so each subscription sends a new request.
     */
    override fun getBalance(systemId: String): Single<IPCBalance> = rxSingle {
        client
            .get(apiUrl("/systems/$systemId/settings/audio/balance"))
            .bodyAsText()
            .let {
                // Parse to a generic element first so validate() sees the response before it is
                // decoded into the model type.
                try {
                    jsonFormat.parseToJsonElement(it)
                } catch (e: Throwable) {
                    // Only parsing and decoding failures become ApiSerializationException; errors
                    // from the request itself reach the subscriber unwrapped.
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
            .also { it.validate() }
            .let {
                try {
                    jsonFormat.decodeFromJsonElement<IPCBalance>(it)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
    }

    /**
     * A blank response body counts as success and completes without parsing. Any non-blank body
     * must be JSON that passes validate(), or the Completable fails.
     */
    override fun postBalance(systemId: String, request: IPCBalance.SetBalance): Completable = rxCompletable {
        client
            .post(apiUrl("/systems/$systemId/settings/audio/balance")) {
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
                setBody(request)
            }
            .bodyAsText()
            .ifBlank { return@rxCompletable }
            .let {
                try {
                    jsonFormat.parseToJsonElement(it)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
            .validate()
    }

    /**
     * Same parse, validate, then decode order as getBalance.
     */
    override fun getSAM(systemId: String): Single<IPCSAM> = rxSingle {
        client
            .get(apiUrl("/systems/$systemId/settings/audio/sam"))
            .bodyAsText()
            .let {
                try {
                    jsonFormat.parseToJsonElement(it)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
            .also { it.validate() }
            .let {
                try {
                    jsonFormat.decodeFromJsonElement<IPCSAM>(it)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
    }

}
