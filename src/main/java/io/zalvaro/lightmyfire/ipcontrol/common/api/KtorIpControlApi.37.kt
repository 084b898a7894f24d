package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceConfiguration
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
 * Implements IpControlApi with Ktor, wrapping each suspend call in RxJava 2 types. Each request
 * starts only when the returned Completable or Single is subscribed.
 */
class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    override fun postLoudness(systemId: String, renderingMode: String, request: IPCLoudness.SetLoudness): Completable {
        return rxCompletable {
            // systemId and renderingMode are inserted into the path as given.
            client.post(apiUrl(apiPath = "/systems/$systemId/settings/audio/renderingModes/$renderingMode/loudness")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.let { response ->
                val bodyAsText = response.bodyAsText()
                // A blank body counts as success with nothing to check. A non-blank body must be
                // valid JSON.
                if (bodyAsText.isNotBlank()) {
                    val json = runCatching {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    }.getOrElse { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    }
                    // The result is discarded. The Completable fails only if parsing or validate
                    // throws.
                    validate(json)
                } else Unit
            }
        }
    }

    override fun getSourceConfiguration(systemId: String): Single<IPCSourceConfiguration> {
        return rxSingle {
            client.get(apiUrl(apiPath = "/systems/$systemId/sourceConfiguration"))
                .let {
                    it.bodyAsText().let { bodyAsText ->
                        if ((Unit as Any) is IPCSourceConfiguration && bodyAsText.isBlank()) {
                            @Suppress("UNCHECKED_CAST")
                            (Unit as Any) as IPCSourceConfiguration
                        } else {
                            runCatching {
                                jsonFormat.parseToJsonElement(bodyAsText)
                            }.getOrElse { throwable ->
                                throw ApiSerializationException("Failed to parse response", throwable)
                            }.let { json ->
                                validate(json)
                                // Same Unit check as above, so a JSON body is always decoded here.
                                when {
                                    (Unit as Any) is IPCSourceConfiguration -> {
                                        @Suppress("UNCHECKED_CAST")
                                        (Unit as Any) as IPCSourceConfiguration
                                    }

                                    else -> runCatching {
                                        // Decodes from the element already parsed for validate, so
                                        // the text is parsed only once. Decoding errors are
                                        // wrapped like parse errors.
                                        jsonFormat.decodeFromJsonElement(IPCSourceConfiguration.serializer(), json)
                                    }.getOrElse { throwable ->
                                        throw ApiSerializationException("Failed to parse response", throwable)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun postSourceConfiguration(
        systemId: String,
        request: IPCSourceConfiguration.SetSourceConfiguration
    ): Completable {
        return rxCompletable {
            client.post(apiUrl(apiPath = "/systems/$systemId/sourceConfiguration")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.let { response ->
                val bodyAsText = response.bodyAsText()
                if (bodyAsText.isNotBlank()) {
                    val json = runCatching {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    }.getOrElse { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    }
                    validate(json)
                } else Unit
            }
        }
    }
}
