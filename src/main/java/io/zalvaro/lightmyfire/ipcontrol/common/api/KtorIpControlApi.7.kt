package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLogUpload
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

class KtorIpControlApi(
    private val schemes: List<KtorApiScheme>,
    private val context: IIpControlContext? = null,
    private val timeout: ApiTimeout? = null,
) : IpControlApi {
    /**
     * The sampler config is read once, when this client is built, so later changes to it do not
     * reach this client.
     */
    private val client: HttpClient = HttpClient {
        val samplerConfig = context?.requestSampler?.config?.value
        val baseConfig = when {
            // Without an explicit timeout the default Api config is used.
            timeout == null -> KtorClientConfig.Api
            else -> KtorClientConfig.fromTimeout(timeout)
        }
        baseConfig.configure(this, samplerConfig)
    }
    private val jsonFormat: Json = KtorClientConfig.Json

    override fun postStartUpdate(
        deviceId: String,
        request: IPCDeviceUpdate.SetStatus
    ): Completable {
        // The request starts only on subscription, and each new subscription sends another
        // request.
        return rxCompletable<Unit> {
            val apiPath = "/devices/$deviceId/update"
            val url = apiUrl(apiPath)
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val dataTest = response.bodyAsText()
            // A blank response body carries nothing to validate
            if (dataTest.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(dataTest)
                } catch (e: Throwable) {
                    // Any parse failure becomes ApiSerializationException, so callers handle one
                    // error type.
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }

    override fun postUpdateFile(deviceId: String, request: String): Completable {
        return rxCompletable {
            val apiPath = "/devices/$deviceId/install"
            val url = apiUrl(apiPath)
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val dataTest = response.bodyAsText()
            // A blank response body carries nothing to validate
            if (dataTest.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(dataTest)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }

    override fun getLogUploadStatus(deviceId: String): Single<IPCLogUpload> {
        return rxSingle {
            val apiPath = "/devices/$deviceId/uploadLogs"
            val url = apiUrl(apiPath)
            val response = client.get(url)
            // Unlike the post calls, a blank body is not skipped here. It fails parsing and
            // surfaces as ApiSerializationException.
            val dataTest = response.bodyAsText()
            val json = try {
                jsonFormat.parseToJsonElement(dataTest)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs on the raw element before decoding, so its errors take precedence
            // over decode errors.
            validate(json)
            try {
                val serializer = IPCLogUpload.serializer()
                val decoded: IPCLogUpload = jsonFormat.decodeFromJsonElement(serializer, json)
                decoded
            } catch (e: Throwable) {
                // Schema mismatches are wrapped the same way as malformed JSON.
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }
}
