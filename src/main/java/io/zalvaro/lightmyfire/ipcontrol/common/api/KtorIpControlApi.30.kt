package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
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

// Calls the IP control HTTP endpoints for system roles and the audio equalizer
// and returns them as RxJava types.
public class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postSystemRoles(systemId: String, request: IPCSystem.SetRoles): Completable = rxCompletable {
        val apiPath = "/systems/{systemId}"
            .replace("{systemId}", "$systemId")
        val url = apiUrl(apiPath)
        client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }.run {
            val responseText = bodyAsText()
            // An empty or whitespace-only response counts as success. Only a non-blank body is
            // parsed and checked.
            if (responseText.isBlank()) {
                return@run
            }
            // Any parse failure is wrapped, so the Completable errors with
            // ApiSerializationException rather than the parser's own exception.
            val responseJson = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // The body is parsed only to be validated. Its content is discarded and the
            // Completable completes once validate returns.
            validate(responseJson)
            return@run
        }
    }

    override fun getEqualization(systemId: String): Single<IPCEqualizer> = rxSingle {
        val apiPath = "/systems/{systemId}/settings/audio/equalizer"
            .replace("{systemId}", "$systemId")
        val url = apiUrl(apiPath)
        client.get(url) {
            method = HttpMethod.Get
        }.run {
            val responseText = bodyAsText()
            // The first branch is never taken, because Unit is not an IPCEqualizer. A blank body
            // therefore goes on to parsing and fails with ApiSerializationException instead of
            // yielding a value.
            when {
                (Unit as Any) is IPCEqualizer && responseText.isBlank() -> Unit as IPCEqualizer
                else -> {
                    val responseJson = try {
                        jsonFormat.parseToJsonElement(responseText)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                    validate(responseJson)
                    // Unit is never an IPCEqualizer, so this branch always decodes the JSON into
                    // the model, and a decode failure is reported as ApiSerializationException.
                    when (val responseModel: Any = Unit) {
                        is IPCEqualizer -> responseModel as IPCEqualizer
                        else -> try {
                            jsonFormat.decodeFromJsonElement<IPCEqualizer>(responseJson)
                        } catch (e: Throwable) {
                            throw ApiSerializationException("Failed to parse response", e)
                        }
                    }
                }
            }
        }
    }

    override fun postEqualization(systemId: String, request: IPCEqualizer.SetEqualizer): Completable = rxCompletable {
        val apiPath = "/systems/{systemId}/settings/audio/equalizer"
            .replace("{systemId}", "$systemId")
        val url = apiUrl(apiPath)
        client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(request)
            method = HttpMethod.Post
        }.run {
            val responseText = bodyAsText()
            // As with system roles, a blank response completes the Completable without parsing.
            if (responseText.isBlank()) {
                return@run
            }
            val responseJson = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(responseJson)
            return@run
        }
    }
}
