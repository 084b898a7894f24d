package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCError
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import timber.log.Timber
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiNetwork
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.builtins.ListSerializer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiCredentials
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBattery
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCMicrophones
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLogUpload
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceOrientation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomCorrection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAmplifierConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCButtonActions
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolumeLimit
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceSources
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCChromecast
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.ktor.client.request.url
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCCoverArt
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCStreamQuality
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPlaybackPosition
import io.ktor.client.request.request
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAutoSwitch
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCGroup
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInstallation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolume
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBalance
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBassReducer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPowerManagement
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBluetooth
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem.CreateRequest
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem.CreateResponse
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants.AlexaLocale.SetLocale


// IP control API client over Ktor. Builds the base URL and API paths, sends GET and POST
// requests, parses and validates JSON responses, and looks up device information.
class KtorIpControlApi(
    private val client: HttpClient,
    private val host: String,
    private val port: Int,
    private val basePath: String,
    private val jsonFormat: Json,
) : IpControlApi {

    private val baseUrlBuilder: URLBuilder =
        URLBuilder().apply {
            this.protocol = URLProtocol.HTTP
            // Qualified: unqualified, host and port would name the builder's own (self-assigned).
            this.host = this@KtorIpControlApi.host
            this.port = this@KtorIpControlApi.port
            this.appendPathSegments(basePath)
        }

    /**
     * Builds from a copy of the base builder, so per-call path segments never accumulate on the
     * shared one.
     */
    private fun apiUrl(apiPath: String): Url = URLBuilder(baseUrlBuilder).appendPathSegments(apiPath).build()

    override fun getDeviceInfo(deviceId: String): Single<IPCDevice> =
        rxSingle { apiGet("/devices/$deviceId") }

    private suspend inline fun <reified R> apiGet(apiPath: String): R = client.get(
        apiUrl(apiPath)
    ).validatedBody<R>()

    private suspend inline fun <reified R> apiPost(apiPath: String): R = client.post(
        apiUrl(apiPath)
    ) {
        contentType(ContentType.Application.Json)
    }.validatedBody<R>()

    private suspend inline fun <reified T, reified R> apiPost(
        apiPath: String,
        body: T,
    ): R = client.post(
        apiUrl(apiPath)
    ) {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.validatedBody<R>()

    private suspend inline fun <reified T> HttpResponse.validatedBody(): T = bodyAsText().parseJsonToType()

    private inline fun <reified T> String.parseJsonToType(): T {
        val rawJsonResponse = this

        /* Special case : allow the response to be empty if expecting "no content" */
        if (Unit is T && rawJsonResponse.isBlank()) {
            return Unit as T
        }

        val jsonElement = runCatching { jsonFormat.parseToJsonElement(rawJsonResponse) }
            .getOrElse { throw ApiSerializationException("Failed to parse response", it) }

        jsonElement.validate()

        /* Special case : nothing to decode if expecting "no content" */
        if (Unit is T) {
            return Unit as T
        }

        return runCatching { jsonFormat.decodeFromJsonElement(serializer<T>(), jsonElement) }
            .getOrElse { throw ApiSerializationException("Failed to parse response", it) }
    }

    @JvmName("validateElement") private fun validate(element: JsonElement) = element.validate()

    private fun JsonElement.validate(): Unit {
        // Only object roots can carry an error. Arrays and primitives pass validation.
        val root = this as? JsonObject ?: return
        val errorElement = root["error"] ?: return
        // If the "error" field cannot be decoded as IPCError, it is only logged and the response
        // is treated as a success.
        val error = runCatching { jsonFormat.decodeFromJsonElement<IPCError>(errorElement) }
            .onFailure { Timber.e(it, "Error response could not be parsed") }
            .getOrNull()
        if (error != null) {
            throw ApiErrorResponseException(error)
        }
    }

    /**
     * Each call sends its request only when the returned Rx type is subscribed, and every new
     * subscription sends the request again.
     */

    override fun postDeviceName(deviceId: String, request: IPCDevice.SetName): Completable {
        // Unlike the getters, an empty or whitespace-only reply completes without error; only a
        // non-blank body is parsed and validated.
        return rxCompletable {
            client.post(apiUrl("/devices/$deviceId")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
                // A blank response carries nothing to check
                .takeIf(String::isNotBlank)?.let { body ->
                    try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (cause: Throwable) {
                        // Any parse failure, whatever its type, is rethrown as
                        // ApiSerializationException so callers handle one error type.
                        throw ApiSerializationException("Failed to parse response", cause)
                    }
                }?.let { it.validate() }
        }
    }

    override fun getNetworkInfo(deviceId: String): Single<IPCNetworkInterfaceList> {
        return rxSingle {
            // A blank body is not skipped here, so it fails parsing and surfaces as
            // ApiSerializationException.
            client.get(apiUrl("/devices/$deviceId/network")).bodyAsText().let { body ->
                try {
                    jsonFormat.parseToJsonElement(body)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }.also { it.validate() }.let {
                // validate has already run on the parsed element, so a reply it rejects never
                // reaches the decoder.
                try {
                    jsonFormat.decodeFromJsonElement(IPCNetworkInterfaceList.serializer(), it)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }
        }
    }

    override fun getWifiScan(deviceId: String): Single<List<IPCWiFiNetwork>> {
        return rxSingle {
            client.get(apiUrl("/devices/$deviceId/network/wifi/scan")).bodyAsText().let { body ->
                try {
                    jsonFormat.parseToJsonElement(body)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }.also { it.validate() }.let {
                try {
                    // The reply must be a JSON array at top level; any other shape fails decoding.
                    jsonFormat.decodeFromJsonElement(ListSerializer(IPCWiFiNetwork.serializer()), it)
                } catch (cause: Throwable) {
                    throw ApiSerializationException("Failed to parse response", cause)
                }
            }
        }
    }

    /**
     * Each call returns a cold Single: nothing is sent until subscription, and every new subscriber
     * sends its own request. Bodies are parsed to a JSON tree first, so validate() can inspect them
     * before typed decoding.
     */

    override fun postWiFiConfiguration(deviceId: String, request: IPCNetworkInterface.Configure): Single<List<IPCNetworkInterface>> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/configure"
        val apiUrl = apiUrl(apiPath)
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body = response.bodyAsText()
        // A body that is not JSON at all raises ApiSerializationException, the same type a decode
        // mismatch raises below, so callers handle one failure type for both.
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Error payloads are rejected here, before the response is decoded
        bodyJson.validate()
        // The body must be a JSON array, and every element must decode as IPCNetworkInterface.
        try {
            jsonFormat.decodeFromJsonElement(ListSerializer(IPCNetworkInterface.serializer()), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun getWifiCredentials(deviceId: String): Single<IPCWiFiCredentials> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/credentials"
        val response = client.get(apiUrl(apiPath))
        val body = response.bodyAsText()
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Validation runs before decoding here too, as in postWiFiConfiguration.
        bodyJson.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCWiFiCredentials.serializer(), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun getWiFiBssidStatus(deviceId: String): Single<IPCWiFiBssid> = rxSingle {
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val response = client.get(apiUrl(apiPath))
        val body = response.bodyAsText()
        val bodyJson = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        bodyJson.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCWiFiBssid.serializer(), bodyJson)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }


    /**
     * Implements IpControlApi over Ktor. Each call runs its request only when the returned Rx type is
     * subscribed, and failures reach onError.
     */

    // WiFi BSSID
    override fun postWifiBssidRefresh(deviceId: String): Completable = rxCompletable {
        // Refresh and explicit set use the same endpoint and differ only in the body sent.
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val body = IPCWiFiBssid.SetState(IPCWiFiBssid.State.Refreshing)
        val response = client.preparePost(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.execute()
        val bodyString = response.bodyAsText()
        // Only non-blank bodies are checked for an API error
        if (bodyString.isNotBlank()) {
            // Any parse failure, including malformed JSON, is rethrown as
            // ApiSerializationException, so callers see one error type.
            val jsonElement = try {
                jsonFormat.parseToJsonElement(bodyString)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    override fun postWiFiBssid(
        deviceId: String,
        request: IPCWiFiBssid.SetBssid
    ): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/network/wifi/bssid"
        val response = client.preparePost(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.execute()
        val bodyString = response.bodyAsText()
        // Only non-blank bodies are checked for an API error
        if (bodyString.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(bodyString)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(jsonElement)
        }
    }

    // Battery
    override fun getBatteryInfo(deviceId: String): Single<IPCBattery> = rxSingle {
        val apiPath = "/devices/$deviceId/battery"
        val response = client.prepareGet(apiUrl(apiPath)).execute()
        // There is no blank check here, so an empty body fails parsing and ends as
        // ApiSerializationException.
        val jsonElement = try {
            jsonFormat.parseToJsonElement(response.bodyAsText())
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Checked for an API error before decoding into IPCBattery.
        validate(jsonElement)
        // A body that passes validation but does not match IPCBattery also becomes
        // ApiSerializationException.
        try {
            jsonFormat.decodeFromJsonElement(
                IPCBattery.serializer(),
                element = jsonElement
            )
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    /**
     * Each call returns a cold Rx type: the request runs on subscription, and anything thrown inside
     * the block reaches the subscriber as an error.
     */

override fun getMicrophoneInfo(deviceId: String): Single<IPCMicrophones> = rxSingle {
client.get(apiUrl("/devices/$deviceId/microphones")).bodyAsText().run {
val json = try {
jsonFormat.parseToJsonElement(this)
} catch (e: Throwable) {
throw ApiSerializationException("Failed to parse response", e)
}
// validate() sits outside both try blocks, so whatever it throws passes through unwrapped; only
// malformed JSON and decode failures become ApiSerializationException.
json.validate()
try {
jsonFormat.decodeFromJsonElement<IPCMicrophones>(json)
} catch (e: Throwable) {
throw ApiSerializationException("Failed to parse response", e)
}
}
}

override fun getDeviceVoiceAssistants(deviceId: String): Single<IPCDeviceVoiceAssistants> = rxSingle {
client.get(apiUrl("/devices/$deviceId/voiceAssistants")).bodyAsText().run {
val json = try {
jsonFormat.parseToJsonElement(this)
} catch (e: Throwable) {
throw ApiSerializationException("Failed to parse response", e)
}
json.validate()
try {
jsonFormat.decodeFromJsonElement<IPCDeviceVoiceAssistants>(json)
} catch (e: Throwable) {
throw ApiSerializationException("Failed to parse response", e)
}
}
}

/**
 * Completes with no value; the reply body is only parsed and checked when non-blank.
 */
override fun postAlexaAuthorization(deviceId: String, request: IPCDeviceVoiceAssistants.Alexa.Authorize): Completable = rxCompletable {
val response = client.post(apiUrl("/devices/$deviceId/voiceAssistants/alexa/authorize")) {
contentType(ContentType.Application.Json)
setBody(request)
}
val body = response.bodyAsText()
// An empty reply means success; otherwise it may carry an API error.
if (body.isNotBlank()) {
val json = try {
jsonFormat.parseToJsonElement(body)
} catch (e: Throwable) {
throw ApiSerializationException("Failed to parse response", e)
}
json.validate()
}
}

    /**
     * Bridges suspend Ktor calls to RxJava through rxCompletable and rxSingle, and wraps every JSON
     * parse or decode failure in ApiSerializationException.
     */

    override fun postAlexaSignOut(nodeType: String, nodeId: String): Completable = rxCompletable {
        val url = apiUrl("/$nodeType/$nodeId/voiceAssistants/alexa/signOut")
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
        }
        val text = result.bodyAsText()
        // An empty body is a valid answer here; only a non-blank one is checked for errors
        if (text.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }
    override fun getUpdateStatus(
        deviceId: String,
    ): Single<IPCDeviceUpdate> = rxSingle {
        val url = apiUrl("/devices/$deviceId/update")
        val result = client.get(url)
        val text = result.bodyAsText()
        // Unlike the sign-out call, the body must be JSON here, so a blank response also ends as
        // ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // validate() runs on the raw element before decoding, so whatever it rejects is never
        // decoded into IPCDeviceUpdate.
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceUpdate.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }
    override fun getRefreshedUpdateStatus(
        deviceId: String,
    ): Single<IPCDeviceUpdate> = rxSingle {
        val url = apiUrl("/devices/$deviceId/updateRefresh")
        // This POST sets a JSON content type but sends no body; the response is handled exactly
        // like getUpdateStatus.
        val result = client.post(url) {
            contentType(ContentType.Application.Json)
        }
        val text = result.bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(text)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceUpdate.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postStartUpdate(
        deviceId: String,
        request: IPCDeviceUpdate.SetStatus
    ): Completable {
        // The request starts only on subscription, and each new subscription sends another
        // request.
        return rxCompletable {
            val apiPath = "/devices/$deviceId/update"
            val url = apiUrl(apiPath)
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val responseText = response.bodyAsText()
            // A blank response body carries nothing to validate
            if (responseText.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(responseText)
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
            val responseText = response.bodyAsText()
            // A blank response body carries nothing to validate
            if (responseText.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(responseText)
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
            val responseText = response.bodyAsText()
            val json = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs on the raw element before decoding, so its errors take precedence
            // over decode errors.
            validate(json)
            try {
                val serializer = IPCLogUpload.serializer()
                jsonFormat.decodeFromJsonElement(serializer, json)
            } catch (e: Throwable) {
                // Schema mismatches are wrapped the same way as malformed JSON.
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    /**
     * Each call is wrapped in rxCompletable, so nothing is sent until the Completable is subscribed.
     * It completes when the body is accepted and errors with whatever the block throws.
     */
    // POST <baseUrl>/devices/{deviceId}/uploadLogs
    // input body: IPCLogUpload.Upload
    override fun postUploadLogs(
        deviceId: String,
        request: IPCLogUpload.Upload,
    ): Completable =
        rxCompletable {
            val apiPath = "/devices/$deviceId/uploadLogs"
            val result = client.post(apiUrl(apiPath)) {
                // The JSON content type tells the client's content negotiation which converter
                // serializes the request object passed to setBody.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            // An empty or whitespace-only response body counts as success with no further checks.
            if (result.isNotBlank()) {
                // Only parsing is wrapped, so malformed JSON becomes ApiSerializationException.
                // Errors thrown by validate() in onSuccess propagate unchanged.
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }

    // POST <baseUrl>/devices/{deviceId}
    // used to set a user's installation id
    // input body: IPCDevice.SetInstallationId
    override fun postInstallationId(
        deviceId: String,
        request: IPCDevice.SetInstallationId,
    ): Completable =
        rxCompletable {
            // Same path as postSetupState; only the body type tells the two updates apart.
            val apiPath = "/devices/$deviceId"
            val result = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            if (result.isNotBlank()) {
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }

    // POST <baseUrl>/devices/{deviceId}
    // used to set setup state
    // input body: IPCDevice.SetSetupState
    override fun postSetupState(
        deviceId: String,
        request: IPCDevice.SetSetupState,
    ): Completable =
        rxCompletable {
            val apiPath = "/devices/$deviceId"
            val result = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
                .bodyAsText()
            if (result.isNotBlank()) {
                runCatching {
                    jsonFormat.parseToJsonElement(result)
                }.fold(
                    onSuccess = { jsonElement ->
                        jsonElement.validate()
                    },
                    onFailure = { throwable ->
                        throw ApiSerializationException("Failed to parse response", throwable)
                    },
                )
            }
        }



    /**
     * rxCompletable runs this block on each subscription, so every subscribe sends a fresh
     * request, and any thrown exception reaches the subscriber through onError.
     */
    override fun postCountry(deviceId: String, request: IPCDevice.SetCountry): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val bodyStr = response.bodyAsText()
        // An empty or whitespace-only body counts as success; only a non-blank body is parsed and
        // validated.
        if (bodyStr.isNotBlank()) {
            // Any parse failure is rethrown as ApiSerializationException with its cause kept, so
            // callers see one error type for malformed replies.
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }

    override fun postIdentify(deviceId: String): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/identify"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
        }
        val bodyStr = response.bodyAsText()
        if (bodyStr.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }

    override fun postPowerOff(nodeType: String, nodeId: String): Completable = rxCompletable {
        // The node type becomes the first path segment; nodeType "x" and nodeId "7" give
        // "/x/7/powerOff".
        val apiPath = "/$nodeType/$nodeId/powerOff"
        val response = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl(apiPath))
            contentType(ContentType.Application.Json)
        }
        val bodyStr = response.bodyAsText()
        if (bodyStr.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(bodyStr)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            element.validate()
        }
    }

    /*
     * Node commands (standby, restart, setup mode) are posted to the node's
     * endpoint; a non-blank reply is parsed as JSON and validated.
     */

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


    /**
     * Implements IpControlApi over Ktor. Each call runs inside rxCompletable or rxSingle, so the
     * request is sent only when the returned Rx type is subscribed.
     */
    // ---------- Device ----------
    override fun postResetToFactory(
        nodeType: String,
        nodeId: String
    ): Completable = rxCompletable {
        val apiPath = "/$nodeType/$nodeId/resetToFactorySettings"
        val response = client.post(apiUrl(apiPath)) {
            // The reset request declares a JSON content type but sends no body.
            contentType(ContentType.Application.Json)
        }
        val responseText = response.bodyAsText()
        // An empty body means success; otherwise the body may carry an API error
        if (!responseText.isBlank()) {
            val decoded = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(decoded)
        }
    }

    // ---------- Device configuration ----------
    override fun getDeviceOrientation(deviceId: String): Single<IPCDeviceOrientation> = rxSingle {
        val apiPath = "/devices/$deviceId/configuration/orientation"
        val response = client.get(apiUrl(apiPath))
        val responseText = response.bodyAsText()
        // Unlike the posts, this body is always parsed, so an empty or non-JSON body becomes
        // ApiSerializationException.
        val decoded = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The generic JSON tree goes through validate before the typed decode below.
        validate(decoded)
        try {
            // A body that does not match IPCDeviceOrientation is reported as
            // ApiSerializationException, the same type as a syntax failure.
            jsonFormat.decodeFromJsonElement(IPCDeviceOrientation.serializer(), decoded)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postDeviceOrientation(
        deviceId: String,
        request: IPCDeviceOrientation.SetOrientation
    ): Completable = rxCompletable {
        val apiPath = "/devices/$deviceId/configuration/orientation"
        val response = client.post(apiUrl(apiPath)) {
            contentType(ContentType.Application.Json)
            // The client serializes the request object, labelled as JSON by the content type
            // above.
            setBody(request)
        }
        val responseText = response.bodyAsText()
        // An empty body means success; otherwise the body may carry an API error
        if (!responseText.isBlank()) {
            val decoded = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(decoded)
        }
    }



    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getRoomCorrection(
        deviceId: String,
    ): Single<IPCRoomCorrection> {
        // Nothing is sent until subscription, and each subscription sends a new request; a failure
        // while fetching or parsing is delivered as onError.
        return rxSingle {
            client.get(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/configuration/roomCorrection",
                ),
            ).bodyAsText().parseJsonToType()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun postRoomCorrection(
        deviceId: String,
        request: IPCRoomCorrection.SetStatus
    ): Completable {
        // Completes only after the response body has been read and checked, so a thrown parse or
        // API error becomes onError rather than success.
        return rxCompletable {
            val response = client.post(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/configuration/roomCorrection",
                ),
            ) {
                // Declares the body as JSON so the request is encoded and read in that format.
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty body is accepted; otherwise it is only checked for an API error
            response.takeIf { it.isNotBlank() } ?.parseJsonToType<Unit>()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getADHCalibrationState(deviceId: String): Single<IPCADHCalibration> {
        return rxSingle {
            client.get(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/settings/adhCalibration",
                ),
            ).bodyAsText().parseJsonToType()
        }
    }


    /**
     * Each call is cold: no request is sent until the returned Completable or Single is subscribed.
     */

    override fun postADHCalibrationState(
        deviceId: String,
        request: IPCADHCalibration.SetStatus
    ): Completable {
        return rxCompletable {
            val path = "/devices/$deviceId/settings/adhCalibration"

            client.post(apiUrl(path)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.also { response ->
                val bodyAsText = response.bodyAsText()
                // A blank body counts as success and is neither parsed nor validated, so an empty
                // response completes the Completable.
                if (bodyAsText.isNotBlank()) {
                    // Malformed text is rethrown as ApiSerializationException, so subscribers see
                    // one error type for unreadable responses.
                    val jsonElement = try {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    } catch (parseException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", parseException)
                    }
                    jsonElement.validate()
                }
            }
        }
    }

    override fun getAmplifierConfiguration(systemId: String): Single<IPCAmplifierConfiguration> {
        return rxSingle {
            val path = "/systems/$systemId/configurationBundle"

            client.get(apiUrl(path)).let {
                val bodyAsText = it.bodyAsText()
                // A Unit response type would skip decoding; never the case for this model.
                val unit: Any = Unit
                if (unit is IPCAmplifierConfiguration && bodyAsText.isBlank()) {
                    return@rxSingle unit
                }

                // A blank body still reaches the parser here, so it fails as an
                // ApiSerializationException instead of yielding a value.
                val jsonElement = try {
                    jsonFormat.parseToJsonElement(bodyAsText)
                } catch (parseException: Throwable) {
                    throw ApiSerializationException("Failed to parse response", parseException)
                }
                // Validation runs on the raw element before decoding, and anything it throws
                // becomes the Single's error.
                jsonElement.validate()

                if (unit is IPCAmplifierConfiguration) {
                    unit
                } else {
                    // Decode failures get the same message as parse failures, so only the cause
                    // tells them apart.
                    try {
                        jsonFormat.decodeFromJsonElement(IPCAmplifierConfiguration.serializer(), jsonElement)
                    } catch (serializerException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", serializerException)
                    }
                }
            }
        }
    }

    override fun postAmplifierConfiguration(
        systemId: String,
        request: IPCAmplifierConfiguration.SetConfiguration
    ): Completable {
        return rxCompletable {
            // This is the same path as getAmplifierConfiguration; only the HTTP verb differs.
            val path = "/systems/$systemId/configurationBundle"

            client.post(apiUrl(path)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.also { response ->
                val bodyAsText = response.bodyAsText()
                if (bodyAsText.isNotBlank()) {
                    val jsonElement = try {
                        jsonFormat.parseToJsonElement(bodyAsText)
                    } catch (parseException: Throwable) {
                        throw ApiSerializationException("Failed to parse response", parseException)
                    }
                    jsonElement.validate()
                }
            }
        }
    }

    /**
     * Every response is read as text, parsed to a JsonElement and passed to validate before any typed
     * decoding.
     */

    override fun getDeviceVolumeLimit(deviceId: String): Single<IPCVolumeLimit> = rxSingle {
        val response = client.get(apiUrl(apiPath = "/devices/$deviceId/configuration/volumeLimit"))
        val textBody = response.bodyAsText()
        if ((Unit as Any) is IPCVolumeLimit && textBody.isBlank()) {
            return@rxSingle (Unit as Any) as IPCVolumeLimit
        }
        val jsonElement = try {
            jsonFormat.parseToJsonElement(textBody)
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
        // validate sees the untyped tree, so it runs even on a body that would not decode into
        // IPCVolumeLimit.
        validate(jsonElement)
        if ((Unit as Any) is IPCVolumeLimit) {
            return@rxSingle (Unit as Any) as IPCVolumeLimit
        }
        // Decode failures are wrapped like parse failures, so callers see one exception type for
        // both. Network errors from the client are not wrapped.
        try {
            return@rxSingle jsonFormat.decodeFromJsonElement(
                deserializer = IPCVolumeLimit.serializer(),
                element = jsonElement,
            )
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
    }

    override fun postDeviceVolumeLimit(
        deviceId: String,
        request: IPCVolumeLimit.SetLimit
    ): Completable = rxCompletable {
        val response = client.post(apiUrl(apiPath = "/devices/$deviceId/configuration/volumeLimit")) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody<IPCVolumeLimit.SetLimit>(request)
        }
        val textBody = response.bodyAsText()
        // A blank reply counts as success. A non-blank one is only parsed and validated, never
        // decoded, so the Completable fails only on malformed JSON or on whatever validate
        // rejects.
        if (textBody.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(textBody)
            } catch (e: Throwable) {
                throw ApiSerializationException(message = "Failed to parse response", cause = e)
            }
            validate(jsonElement)
        }
    }

    /**
     * Same sequence as getDeviceVolumeLimit, decoding into IPCButtonActions instead.
     */
    override fun getDeviceButtonActions(deviceId: String): Single<IPCButtonActions> = rxSingle {
        val response = client.get(apiUrl(apiPath = "/devices/$deviceId/configuration/buttonActions"))
        val textBody = response.bodyAsText()
        if ((Unit as Any) is IPCButtonActions && textBody.isBlank()) {
            return@rxSingle (Unit as Any) as IPCButtonActions
        }
        val jsonElement = try {
            jsonFormat.parseToJsonElement(textBody)
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
        validate(jsonElement)
        if ((Unit as Any) is IPCButtonActions) {
            return@rxSingle (Unit as Any) as IPCButtonActions
        }
        try {
            return@rxSingle jsonFormat.decodeFromJsonElement(
                deserializer = IPCButtonActions.serializer(),
                element = jsonElement,
            )
        } catch (e: Throwable) {
            throw ApiSerializationException(message = "Failed to parse response", cause = e)
        }
    }

    // Each request builds an HTTP call and reads the response text. Post requests only
    // parse and validate the response when it is not blank; get requests always parse,
    // validate and decode it.
    override fun postDeviceButtonActions(
        deviceId: String,
        request: IPCButtonActions.SetActions,
    ): Completable = rxCompletable {
        // Exceptions thrown inside rxCompletable end the Completable with that error.
        val rawResponse = client.post(apiUrl("/devices/$deviceId/configuration/buttonActions")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val stringBody = rawResponse.bodyAsText()
        // An empty or whitespace-only reply counts as success here, so the Completable completes
        // without parsing or validation.
        if (stringBody.isNotBlank()) {
            val jsonBody = try {
                jsonFormat.parseToJsonElement(stringBody)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            validate(jsonBody)
        }
    }

    override fun getDeviceSources(deviceId: String): Single<IPCDeviceSources> = rxSingle {
        val path = apiUrl("/devices/$deviceId/configuration/sources")
        val rawResponse = client.get(path)
        val stringBody = rawResponse.bodyAsText()
        // Unlike the posts, a blank body is not skipped here: parsing it throws, which surfaces as
        // ApiSerializationException.
        val jsonBody = try {
            jsonFormat.parseToJsonElement(stringBody)
        } catch (error: Throwable) {
            throw ApiSerializationException("Failed to parse response", error)
        }
        // Validation runs before decoding, so a response failing both reports the validation error
        // and decoding is never attempted.
        validate(jsonBody)
        // Decode failures are wrapped in the same exception type as parse failures, so callers see
        // one error type for any unreadable body.
        try {
            jsonFormat.decodeFromJsonElement(IPCDeviceSources.serializer(), jsonBody)
        } catch (error: Throwable) {
            throw ApiSerializationException("Failed to parse response", error)
        }
    }

    override fun postDeviceSources(deviceId: String, request: IPCDeviceSources.SetSources): Completable = rxCompletable {
        val rawResponse = client.post(apiUrl("/devices/$deviceId/configuration/sources")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val stringBody = rawResponse.bodyAsText()
        if (stringBody.isNotBlank()) {
            val jsonBody = try {
                jsonFormat.parseToJsonElement(stringBody)
            } catch (error: Throwable) {
                throw ApiSerializationException("Failed to parse response", error)
            }
            validate(jsonBody)
        }
    }

    // Ktor-backed implementation of IpControlApi.

    /**
     * Runs on subscription, and any exception thrown inside, including the wrapped parse errors,
     * reaches the subscriber as onError.
     */
    override fun getChromecastStatus(deviceId: String): Single<IPCChromecast> = rxSingle {
        val response = client.get(apiUrl("/devices/$deviceId/services/chromecast"))
        val responseBody = response.bodyAsText()
        // Parsing to a tree first lets validate inspect the reply before it is bound to
        // IPCChromecast.
        val element = runCatching {
            jsonFormat.parseToJsonElement(responseBody)
        }.getOrElse {
            throw ApiSerializationException("Failed to parse response", it)
        }
        // Runs before the typed decode, so a reply it rejects never reaches decoding.
        element.validate()
        // Both parse and decode failures surface as ApiSerializationException with the cause kept.
        runCatching {
            jsonFormat.decodeFromJsonElement<IPCChromecast>(element)
        }.getOrElse {
            throw ApiSerializationException("Failed to parse response", it)
        }
    }

    override fun postChromecastStatus(
        deviceId: String,
        request: IPCChromecast.SetTermsOfService,
    ): Completable = rxCompletable {
        // Same path as the GET; the two overloads differ only in the body they send.
        val response = client.post(apiUrl("/devices/$deviceId/services/chromecast")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val responseBody = response.bodyAsText()
        // An empty reply counts as success; otherwise it must pass validation.
        if (responseBody.isNotBlank()) {
            val element = runCatching {
                jsonFormat.parseToJsonElement(responseBody)
            }.getOrElse {
                throw ApiSerializationException("Failed to parse response", it)
            }
            element.validate()
        }
    }

    override fun postChromecastStatus(
        deviceId: String,
        request: IPCChromecast.SetDataSharingPolicy,
    ): Completable = rxCompletable {
        val response = client.post(apiUrl("/devices/$deviceId/services/chromecast")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val responseBody = response.bodyAsText()
        // An empty reply counts as success; otherwise it must pass validation.
        if (responseBody.isNotBlank()) {
            val element = runCatching {
                jsonFormat.parseToJsonElement(responseBody)
            }.getOrElse {
                throw ApiSerializationException("Failed to parse response", it)
            }
            element.validate()
        }
    }

    /**
     * Implements IpControlApi over a Ktor HttpClient and parses each response body with the given Json
     * instance.
     */

    override fun postLeaveSystem(): Completable {
        // rxCompletable starts the coroutine per subscription, so nothing is sent until
        // subscribed, and each subscription sends the request again.
        return rxCompletable {
            val path = buildString {
                append("/devices/")
                // Uses the literal "current" where the other calls put a device id.
                append("current")
                append("/leaveSystem")
            }
            val apiUrl = apiUrl(path)
            val statement = client.preparePost {
                url { takeFrom(apiUrl) }
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            // A blank body counts as success; only a non-blank body is parsed and passed to
            // validate.
            if (rawBody.isNotBlank()) {
                // Parse errors are rethrown as ApiSerializationException with the original cause,
                // so callers get one exception type.
                val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                    throw ApiSerializationException("Failed to parse response", t)
                }
                validate(json)
            }
        }
    }

    override fun getInputConfiguration(deviceId: String): Single<IPCInputConfiguration> {
        return rxSingle {
            val path = buildString {
                append("/devices/")
                append(deviceId)
                append("/configuration/inputs")
            }
            val apiUrl = apiUrl(path)
            val statement = client.prepareGet {
                url { takeFrom(apiUrl) }
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            // Generic result handling: a Unit result accepts an empty body and skips decoding
            if ((Unit as Any) is IPCInputConfiguration && rawBody.isBlank()) return@rxSingle Unit as IPCInputConfiguration
            val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                throw ApiSerializationException("Failed to parse response", t)
            }
            // validate runs before decoding, so a payload it rejects never reaches the serializer.
            validate(json)
            if ((Unit as Any) is IPCInputConfiguration) return@rxSingle Unit as IPCInputConfiguration
            // Decodes from the element already parsed instead of parsing the text again.
            runCatching { jsonFormat.decodeFromJsonElement(IPCInputConfiguration.serializer(), json) }.getOrElse { t ->
                throw ApiSerializationException("Failed to parse response", t)
            }
        }
    }

    override fun postActiveInput(
        deviceId: String,
        request: IPCInputConfiguration.SetActiveInput
    ): Completable {
        return rxCompletable {
            val path = buildString {
                append("/devices/")
                append(deviceId)
                append("/configuration/inputs")
            }
            val apiUrl = apiUrl(path)
            val statement = client.preparePost {
                url { takeFrom(apiUrl) }
                contentType(ContentType.Application.Json)
                setBody(request)
                method = HttpMethod.Post
            }
            val rawResponse = statement.execute()
            val rawBody = rawResponse.bodyAsText()
            if (rawBody.isNotBlank()) {
                val json = runCatching { jsonFormat.parseToJsonElement(rawBody) }.getOrElse { t ->
                    throw ApiSerializationException("Failed to parse response", t)
                }
                validate(json)
            }
        }
    }


    /**
     * Ktor implementation of the [IpControlApi].
     */

  /**
   * rxCompletable runs the request as a coroutine; any exception thrown inside, including
   * ApiSerializationException, reaches subscribers as onError.
   */
  override fun postInputSensitivity(deviceId: String, request: IPCInputConfiguration.SetSensitivity): Completable = rxCompletable {
    val response = client.post(apiUrl("/devices/$deviceId/configuration/inputs")) {
      contentType(ContentType.Application.Json)
      setBody(request)
      method = HttpMethod.Post
    }.bodyAsText()

    // An empty body means there is nothing to validate
    response.takeIf { it.isNotBlank() }?.let { str ->
      val jsonValue = try { jsonFormat.parseToJsonElement(str) } catch (t: Throwable) {
        // Wrapping means callers see ApiSerializationException, not the JSON library's own
        // exception type.
        throw ApiSerializationException("Failed to parse response", t)
      }

      jsonValue.validate()
    }
  }

  override fun postInputAutoSwitch(deviceId: String, request: IPCInputConfiguration.SetInputAutoSwitch): Completable = rxCompletable {
    // This uses the same endpoint as postInputSensitivity; only the request body type differs.
    val response = client.post(apiUrl("/devices/$deviceId/configuration/inputs")) {
      contentType(ContentType.Application.Json)
      setBody(request)
      method = HttpMethod.Post
    }.bodyAsText()

    // An empty body means there is nothing to validate
    response.takeIf { it.isNotBlank() }?.let { str ->
      val jsonValue = try { jsonFormat.parseToJsonElement(str) } catch (t: Throwable) {
        throw ApiSerializationException("Failed to parse response", t)
      }

      jsonValue.validate()
    }
  }

  override fun getSources(groupId: String): Single<IPCSourceList> = rxSingle {
    val response = client.get(apiUrl("/groups/$groupId/sources")).bodyAsText()

    // Unlike the POST calls, a blank body is not skipped here. It fails parsing and surfaces as
    // ApiSerializationException.
    val jsonValue = try { jsonFormat.parseToJsonElement(response) } catch (t: Throwable) {
      throw ApiSerializationException("Failed to parse response", t)
    }

    // This runs on the raw element before decoding, so if it throws, no decoding is attempted.
    jsonValue.validate()

    // Decoding failures reuse the parse-failure exception and message, so callers cannot tell the
    // two apart.
    try { jsonFormat.decodeFromJsonElement(IPCSourceList.serializer(), jsonValue) } catch (t: Throwable) {
      throw ApiSerializationException("Failed to parse response", t)
    }
  }


    // Groups API

    public override fun getActiveSourceInfo(groupId: String): Single<IPCActiveSource> = rxSingle {
        // rxSingle is cold: each subscription sends a new request, and any exception reaches the
        // Single as an error.
        httpGet<IPCActiveSource>(apiUrl("/groups/$groupId/sources/current"))
    }

    public override fun getCoverArt(groupId: String): Single<IPCCoverArt> = rxSingle {
        httpGet<IPCCoverArt>(apiUrl("/groups/$groupId/sources/current/coverArt"))
    }

    public override fun getStreamQuality(groupId: String): Single<IPCStreamQuality> = rxSingle {
        httpGet<IPCStreamQuality>(apiUrl("/groups/$groupId/sources/current/streamQuality"))
    }

    // Sends a GET request, validates the JSON reply and decodes it as T (Unit allows an empty body)
    private suspend inline fun <reified T> httpGet(url: Url): T {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        // "Unit is T" holds only when T is Unit or a supertype of it, so a blank body counts as
        // success instead of failing JSON parsing.
        if (Unit is T && body.isBlank()) {
            return Unit as T
        }
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            // Malformed JSON and decoding failures both surface as ApiSerializationException,
            // keeping the cause.
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        // A non-blank reply is still parsed and validated when T is Unit, then discarded.
        if (Unit is T) {
            return Unit as T
        }
        return try {
            jsonFormat.decodeFromJsonElement<T>(element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    /**
     * Exposes IpControlApi over a Ktor client; each Rx type starts its request only when subscribed,
     * and again on every subscription.
     */
    override fun getPlaybackPosition(groupId: String): Single<IPCPlaybackPosition> =
        rxSingle { decodeResponse<IPCPlaybackPosition>(HttpMethod.Get, "/groups/$groupId/sources/current/playback/position") }

    override fun postPlay(groupId: String, sourceId: String): Completable = rxCompletable {
        sendRequest(
            method = HttpMethod.Post,
            path = "/groups/$groupId/sources/$sourceId/playback/play",
        )
    }

    override fun postSeekTo(groupId: String, request: IPCPlaybackPosition.SetPosition): Completable =
        rxCompletable {
            sendRequest(
                method = HttpMethod.Post,
                path = "/groups/$groupId/sources/current/playback/position",
            ) {
                setBody(request)
            }
        }

    /**
     * Inline and reified so that T can be tested against Unit and decoded without passing a
     * serializer.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    private suspend inline fun <reified T> decodeResponse(
        method: HttpMethod,
        path: String,
    ): T {
        val response = client.request(apiUrl(path)) {
            this.method = method
        }.bodyAsText()

        // A Unit result accepts an empty body
        if (Unit is T && response.isBlank()) return Unit as T

        val jsonElement = try {
            jsonFormat.parseToJsonElement(response)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        validate(jsonElement)

        // A non-blank body for a Unit result must still parse as JSON and pass validate() before
        // Unit is returned.
        if (Unit is T) return Unit as T

        return try {
            jsonFormat.decodeFromJsonElement(jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    @Throws(Exception::class)
    private suspend inline fun sendRequest(
        method: HttpMethod,
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) {
        val requestUrl = apiUrl(path)
        val response = client.request {
            this.method = method
            url.takeFrom(requestUrl)
            // Set before block() runs, so a caller's block can replace the content type.
            contentType(ContentType.Application.Json)
            block()
        }.bodyAsText()

        // A blank body is accepted without parsing; any other body must parse as JSON and pass
        // validate().
        if (response.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(response)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    /**
     * Each command sends a POST with a JSON content type and no body; the four methods differ only in
     * the last path segment.
     */

    /**
     * rxCompletable holds back the POST until subscription. Any exception thrown inside, including
     * a failed request, reaches the subscriber as onError.
     */
    override fun postPause(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/pause"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        // A blank body counts as success and is not parsed. A non-blank body must parse and pass
        // validate(), or the Completable errors.
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                // Any parse failure is rethrown as ApiSerializationException, so callers see one
                // error type for malformed replies.
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postNext(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/next"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postPrevious(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/previous"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }

    override fun postMute(groupId: String): Completable = rxCompletable {
        val api = "/groups/$groupId/sources/current/playback/mute"
        val response = client.post(apiUrl(api)) {
            contentType(ContentType.Application.Json)
        }.bodyAsText()
        if (response.isNotBlank()) {
            val data: JsonElement = try {
                jsonFormat.parseToJsonElement(response)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            data.validate()
        }
    }


    /**
     * Ktor-backed IpControlApi exposed as RxJava types. Each call sends its request again on every
     * subscription, and a body that fails to parse or decode is reported as ApiSerializationException.
     */

    override fun postUnmute(groupId: String): Completable = rxCompletable {
        val url = apiUrl("/groups/$groupId/sources/current/playback/unmute")
        val response = client.request(url) {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
        }
        val jsonString = response.bodyAsText()
        // An empty reply is accepted; anything else must be a valid, error-free JSON document
        if (jsonString.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(jsonString)
            } catch (exception: Throwable) {
                throw ApiSerializationException("Failed to parse response", exception)
            }
            jsonElement.validate()
        }
    }

    override fun postLatency(groupId: String, sourceId: String, request: IPCLatency.SetLatency): Completable =
        rxCompletable {
            // Same path as getLatency, so this call writes the value that getLatency reads back.
            val url = apiUrl("/groups/$groupId/sources/$sourceId/configuration/latency")
            val response = client.request(url) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val jsonString = response.bodyAsText()
            // An empty reply is accepted; anything else must be a valid, error-free JSON document
            if (jsonString.isNotBlank()) {
                val jsonElement = try {
                    jsonFormat.parseToJsonElement(jsonString)
                } catch (exception: Throwable) {
                    throw ApiSerializationException("Failed to parse response", exception)
                }
                jsonElement.validate()
            }
        }

    /**
     * Unlike the POST calls, a blank reply is not accepted here: parsing it fails, so the Single
     * errors with ApiSerializationException.
     */
    override fun getLatency(groupId: String, sourceId: String): Single<IPCLatency> = rxSingle {
        val url = apiUrl("/groups/$groupId/sources/$sourceId/configuration/latency")
        val response = client.request(url) {
            method = HttpMethod.Get
        }
        val jsonString = response.bodyAsText()
        val jsonElement = try {
            jsonFormat.parseToJsonElement(jsonString)
        } catch (exception: Throwable) {
            throw ApiSerializationException("Failed to parse response", exception)
        }
        // Validation runs before decoding, so a reply it rejects never reaches the serializer.
        jsonElement.validate()
        try {
            jsonFormat.decodeFromJsonElement(IPCLatency.serializer(), jsonElement)
        } catch (exception: Throwable) {
            throw ApiSerializationException("Failed to parse response", exception)
        }
    }

    /**
     * Each call runs its request only when the returned Single or Completable is subscribed, and again
     * on every subscription.
     */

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


    override fun postPhonoInputSettings(
        groupId: String,
        sourceId: String,
        request: IPCPhonoInputSettings.SetPhonoInputSettings
    ): Completable {
        val command = "/groups/$groupId/sources/$sourceId/configuration"
        // Nothing is sent until the Completable is subscribed; each subscription sends the request
        // again, and any exception becomes onError.
        return rxCompletable {
            val url = apiUrl(command)
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val body = response.bodyAsText()
            // An empty body means success; anything else is checked for an error payload.
            if (body.isNotBlank()) {
                val parsed = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    // Wrapped with the original cause so callers can tell a malformed body from a
                    // transport failure.
                    throw ApiSerializationException("Failed to parse response", e)
                }
                parsed.validate()
            }
        }
    }

    override fun getPreOut(
        groupId: String,
        sourceId: String
    ): Single<IPCPreAmplificationOutput> {
        val command = "/groups/$groupId/sources/$sourceId/settings/audio/preOut"
        // Like the post, the GET runs once per subscription.
        return rxSingle {
            val url = apiUrl(command)
            val body = client.get(url).bodyAsText()
            // Unit-typed responses may come back with an empty body.
            if (IPCPreAmplificationOutput::class == Unit::class && body.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                return@rxSingle Unit as IPCPreAmplificationOutput
            } else {
                // A blank body reaches this parse, fails, and surfaces as
                // ApiSerializationException.
                val parsed = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                parsed.validate()
                if (IPCPreAmplificationOutput::class == Unit::class) {
                    @Suppress("UNCHECKED_CAST")
                    return@rxSingle Unit as IPCPreAmplificationOutput
                }
                // Decoding failures are wrapped the same way as parse failures, so callers see
                // ApiSerializationException whether the JSON is malformed or just has the wrong
                // shape.
                try {
                    jsonFormat.decodeFromJsonElement(
                        IPCPreAmplificationOutput.serializer(),
                        parsed
                    )
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
            }
        }
    }

    /**
     * Each call returns a cold Rx type, and the HTTP request is sent once per subscription.
     */

    /**
     * Send a [request] to update the preamplified output configuration for the given [sourceId] in the given [groupId].
     */
    override fun postPreOut(groupId: String, sourceId: String, request: IPCPreAmplificationOutput.SetPreOut): Completable = rxCompletable {
        val response = client.post {
            url {
                val apiPath = "/groups/$groupId/sources/$sourceId/settings/audio/preOut"
                takeFrom(apiUrl(apiPath))
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // An empty or whitespace-only reply counts as success, so only a non-blank body is parsed
        // and validated.
        if (response.isNotBlank()) {
            // Malformed JSON surfaces as ApiSerializationException rather than the parser's own
            // error type.
            val jsonResponse = try {
                jsonFormat.parseToJsonElement(response)
            } catch (t: Throwable) {
                throw ApiSerializationException("Failed to parse response", t)
            }
            validate(jsonResponse)
        }
    }

    /**
     * Fetch the adaptive volume level configuration for the given [sourceId] in the given [groupId].
     */
    override fun getAdaptiveVolumeLevel(groupId: String, sourceId: String): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val response = client.get {
            url {
                val apiPath = "/groups/$groupId/sources/$sourceId/settings/audio/adaptiveVolumeLevel"
                takeFrom(apiUrl(apiPath))
            }
        }.bodyAsText()

        val jsonResponse = try {
            jsonFormat.parseToJsonElement(response)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }
        // Validation runs on the raw element before decoding, so a body rejected by validate never
        // reaches the serializer.
        validate(jsonResponse)
        // A valid JSON body that does not match IPCAdaptiveVolumeLevel is wrapped the same way as
        // a parse failure.
        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), jsonResponse)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }
    }


    // The adaptive volume level and night mode calls, which build an HTTP request, send it
    // and check or decode the reply.
    // Members used here but declared elsewhere in the class:
    //   private fun apiUrl(apiPath: String): Url
    //   private fun JsonElement.validate()

    /**
     * The request is sent on subscription, and any exception thrown in this block is delivered as
     * the Completable's error.
     */
    override fun postAdaptiveVolumeLevel(
        groupId: String,
        sourceId: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/adaptiveVolumeLevel")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank reply is accepted; anything else must be a valid API response
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    /**
     * Unlike the POST calls, a blank reply is not accepted here: it fails parsing and is reported
     * as ApiSerializationException.
     */
    override fun getNightMode(groupId: String, sourceId: String): Single<IPCNightMode> = rxSingle {
        val responseText = client.get(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/nightMode"))
            .bodyAsText()
        val element = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // Runs before decoding, so a reply that validate() rejects never reaches the serializer.
        element.validate()
        // Decode failures are wrapped the same way as parse failures, so callers see one exception
        // type for any malformed reply.
        try {
            jsonFormat.decodeFromJsonElement(IPCNightMode.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    /**
     * Same flow as postAdaptiveVolumeLevel, with a different path and request body.
     */
    override fun postNightMode(
        groupId: String,
        sourceId: String,
        request: IPCNightMode.SetMode
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/groups/$groupId/sources/$sourceId/settings/audio/nightMode")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank reply is accepted; anything else must be a valid API response
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }


    /**
     * Ktor-backed IpControlApi. Each request runs only when the returned Rx type is subscribed, and
     * any thrown exception reaches the subscriber as an error.
     */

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


    /**
     * Ktor-backed [IpControlApi]. The volume requests read the current volume and post
     * volume changes over HTTP.
     */

    override fun getVolume(nodeType: String, nodeId: String): Single<IPCVolume> {
        return rxSingle {
            // For nodeType "a" and nodeId "b" this gives
            // "/a/b/sources/current/soundControl/volume", inserted as given.
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volume"
            val text = client.get(apiUrl(apiPath)).bodyAsText()
            // Any parse or decode failure is rethrown as ApiSerializationException; failures of
            // the request itself happen outside these blocks and are not wrapped.
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Parsing and validate run as separate steps, so a reply that validate rejects never
            // reaches the IPCVolume decoder and surfaces as its own error.
            validate(element)
            try {
                jsonFormat.decodeFromJsonElement(IPCVolume.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    override fun postVolumeUp(nodeType: String, nodeId: String): Completable {
        return rxCompletable {
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volumeUp"
            val text = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
            }.bodyAsText()
            // An empty reply counts as success; otherwise it is checked for an API error
            if (text.isNotBlank()) {
                val element: JsonElement = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(element)
            }
            Unit
        }
    }

    override fun postVolume(nodeType: String, nodeId: String, request: IPCVolume.SetVolume): Completable {
        return rxCompletable {
            val apiPath = "/$nodeType/$nodeId/sources/current/soundControl/volume"
            val text = client.post(apiUrl(apiPath)) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // isNotBlank also treats a whitespace-only reply as success, as for volumeUp;
            // non-blank replies must parse and pass validate.
            if (text.isNotBlank()) {
                val element: JsonElement = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(element)
            }
            Unit
        }
    }

    /**
     * Bridges suspending Ktor calls into RxJava types; each request runs when the returned Completable
     * or Single is subscribed, and again on every new subscription.
     */

    override fun postVolumeDown(nodeType: String, nodeId: String): Completable = rxCompletable {
        val serviceUrl = apiUrl("/$nodeType/$nodeId/sources/current/soundControl/volumeDown")
        val body = client.post {
            method = HttpMethod.Post
            url.takeFrom(serviceUrl)
            contentType(ContentType.Application.Json)
        }.bodyAsText()

        // A blank response body carries no error to validate.
        if (body.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Any parse failure is rethrown as ApiSerializationException, which rxCompletable
                // delivers to subscribers as onError.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    override fun getSystemInfo(systemId: String): Single<IPCSystem> = rxSingle {
        val serviceUrl = apiUrl("/systems/$systemId")
        val body = client.get {
            url.takeFrom(serviceUrl)
        }.bodyAsText()

        // Unlike the post calls, a blank body is not skipped here; it fails to parse and surfaces
        // as ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The response is checked for an API error before it is decoded.
        validate(element)
        // Decode failures are wrapped like parse failures, so callers see one exception type for a
        // malformed response.
        try {
            jsonFormat.decodeFromJsonElement(IPCSystem.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postSystemName(systemId: String, request: IPCSystem.SetName): Completable = rxCompletable {
        val serviceUrl = apiUrl("/systems/$systemId")
        val body = client.post {
            method = HttpMethod.Post
            url.takeFrom(serviceUrl)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()

        // A blank response body carries no error to validate.
        if (body.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }


    // Calls the IP control HTTP endpoints for system roles and the audio equalizer
    // and returns them as RxJava types.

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
                        is IPCEqualizer -> responseModel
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


  // <editor-fold desc="IpControlApi">
  override fun getRenderingModeEqualization(systemId: String, renderingMode: String): Single<IPCEqualizer> = rxSingle {
    val body = client.get(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/equalizer"))
      .bodyAsText()
    val element = try {
      jsonFormat.parseToJsonElement(body)
    } catch (e: Throwable) {
      // Any body that is not JSON, including a blank one, ends up here as
      // ApiSerializationException.
      throw ApiSerializationException("Failed to parse response", e)
    }
    // validate runs on the raw element before decoding, so a body it rejects fails with its error
    // instead of a decode failure from the model serializer.
    validate(element)
    try {
      jsonFormat.decodeFromJsonElement(IPCEqualizer.serializer(), element)
    } catch (e: Throwable) {
      throw ApiSerializationException("Failed to parse response", e)
    }
  }

  override fun postRenderingModeEqualization(
    systemId: String,
    renderingMode: String,
    request: IPCEqualizer.SetEqualizer,
  ): Completable = rxCompletable {
    val url = apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/equalizer")
    val body = client.post {
      method = HttpMethod.Post
      this.url.takeFrom(url)
      contentType(ContentType.Application.Json)
      setBody(request)
    }.bodyAsText()
    // An empty response body means success; otherwise it may carry an API error.
    if (body.isNotBlank()) {
      val element = try {
        jsonFormat.parseToJsonElement(body)
      } catch (e: Throwable) {
        throw ApiSerializationException("Failed to parse response", e)
      }
      // A non-blank reply only goes through validate; it is never decoded into a model.
      validate(element)
    }
  }

  override fun getNightMode(systemId: String): Single<IPCNightMode> = rxSingle {
    val body = client.get(apiUrl("/systems/$systemId/settings/audio/nightMode"))
      .bodyAsText()
    val element = try {
      jsonFormat.parseToJsonElement(body)
    } catch (e: Throwable) {
      throw ApiSerializationException("Failed to parse response", e)
    }
    // Same order as the equalizer read: validate before decode.
    validate(element)
    try {
      jsonFormat.decodeFromJsonElement(IPCNightMode.serializer(), element)
    } catch (e: Throwable) {
      throw ApiSerializationException("Failed to parse response", e)
    }
  }
  // </editor-fold desc="IpControlApi">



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


    /**
     * Adapts Ktor suspend calls to RxJava; each request is sent when the returned Completable or
     * Single is subscribed, and failures reach the subscriber.
     */

    override fun postSAM(systemId: String, request: IPCSAM.Set): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/systems/$systemId/settings/audio/sam")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank body means success; anything else is checked for an API error.
        if (responseText.isNotBlank()) {
            // Any parse failure is rewrapped as ApiSerializationException with the cause kept, so
            // callers handle one error type.
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    override fun getAdaptiveVolumeLevel(systemId: String): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val responseText = client.get(apiUrl("/systems/$systemId/settings/audio/adaptiveVolumeLevel")).bodyAsText()
        // No blank-body check here, so an empty response fails parsing and surfaces as
        // ApiSerializationException.
        val element = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        element.validate()
        // Runs after validate, so an error payload is reported by validate instead of as a
        // decoding mismatch.
        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postAdaptiveVolumeLevel(
        systemId: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable = rxCompletable {
        val responseText = client.post(apiUrl("/systems/$systemId/settings/audio/adaptiveVolumeLevel")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText()
        // A blank body means success; anything else is checked for an API error.
        if (responseText.isNotBlank()) {
            val element = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
        }
    }

    /**
     * [IpControlApi] implementation backed by a Ktor [HttpClient]. Responses are
     * parsed with [jsonFormat] and checked for API errors before being decoded.
     */

    /**
     * Cold: each subscription runs this block again and sends a new GET.
     */
    override fun getRenderingModesBassReducer(
        systemId: String,
        renderingMode: String,
    ): Single<IPCBassReducer> = rxSingle {
        val statement = client.get(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/bassReducer"))

        // The HTTP status is never checked, so an error can only be detected from the body
        // content.
        val responseText = statement.bodyAsText()

        // A blank or non-JSON body fails here. Unlike the POST path, an empty body is not
        // accepted.
        val jsonElement = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        // Runs before decoding so that an error object is caught by the API error check instead of
        // showing up as a decoding failure.
        jsonElement.validate()

        try {
            jsonFormat.decodeFromJsonElement(IPCBassReducer.serializer(), jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postRenderingModeBassReducer(
        systemId: String,
        renderingMode: String,
        request: IPCBassReducer.SetBassReducer,
    ): Completable = rxCompletable {
        val statement = client.post {
            method = HttpMethod.Post
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/bassReducer"))
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        val responseText = statement.bodyAsText()

        // An empty body means success; otherwise it may carry an error object
        if (responseText.isNotBlank()) {
            val jsonElement = try {
                jsonFormat.parseToJsonElement(responseText)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }

            // Nothing is decoded here. A non-blank body that passes validation still completes
            // normally.
            jsonElement.validate()
        }
    }

    override fun getRenderingModeAdaptiveVolumeLevel(
        systemId: String,
        renderingMode: String,
    ): Single<IPCAdaptiveVolumeLevel> = rxSingle {
        val statement = client.get(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/adaptiveVolumeLevel"))

        val responseText = statement.bodyAsText()

        val jsonElement = try {
            jsonFormat.parseToJsonElement(responseText)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }

        // Must stay before decoding, for the same reason as in getRenderingModesBassReducer.
        jsonElement.validate()

        try {
            jsonFormat.decodeFromJsonElement(IPCAdaptiveVolumeLevel.serializer(), jsonElement)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }


    override fun postRenderingModeAdaptiveVolumeLevel(
        systemId: String,
        renderingMode: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel,
    ): Completable = rxCompletable {
        client.request {
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/adaptiveVolumeLevel"))
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(request)
        }.bodyAsText().let {
            // An empty response body carries nothing to validate
            if (it.isNotBlank()) {
                val element = try {
                    jsonFormat.parseToJsonElement(it)
                } catch (e: Throwable) {
                    // Any parse failure is rewrapped, so callers see ApiSerializationException
                    // rather than the JSON library's own exception.
                    throw ApiSerializationException("Failed to parse response", e)
                }
                element.validate()
            }
        }
    }

    /**
     * A blank body is not skipped here as it is in the post call; it fails parsing and surfaces as
     * ApiSerializationException.
     */
    override fun getLoudness(systemId: String, renderingMode: String): Single<IPCLoudness> = rxSingle {
        client.request {
            url.takeFrom(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/loudness"))
            method = HttpMethod.Get
        }.bodyAsText().let {
            val element = try {
                jsonFormat.parseToJsonElement(it)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs on the raw element first, so its failures surface before decoding
            // into IPCLoudness is attempted.
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCLoudness.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    /**
     * Implements IpControlApi with Ktor, wrapping each suspend call in RxJava 2 types. Each request
     * starts only when the returned Completable or Single is subscribed.
     */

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

    /**
     * Each call runs as a coroutine behind an Rx type, so thrown exceptions arrive as Rx errors.
     */
    //region Rendering Mode

    override fun getRenderingMode(systemId: String): Single<IPCRenderingMode> = rxSingle {
        val response = client.get(apiUrl("/systems/$systemId/settings/audio/renderingMode"))
        val element = response.bodyAsText().parse()
        // Validation runs before decoding, so its failure is reported ahead of any decoding error.
        element.validate()
        element.decode<IPCRenderingMode>()
    }

    override fun postRenderingMode(systemId: String, request: IPCRenderingMode.SetRenderingMode): Completable =
        rxCompletable {
            val response = client.post(apiUrl("/systems/$systemId/settings/audio/renderingMode")) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // A blank body counts as success; only a non-blank body is parsed and validated, so an
            // empty reply never fails as malformed JSON.
            response.bodyAsText().takeIf { it.isNotBlank() }?.let { responseBody ->
                responseBody.parse().validate()
            }
        }

    override fun postRenderingModeReset(systemId: String, renderingMode: String): Completable = rxCompletable {
        // Only the content type is set; this request sends no body.
        val response = client.post(apiUrl("/systems/$systemId/settings/audio/renderingModes/$renderingMode/reset")) {
            contentType(ContentType.Application.Json)
        }
        response.bodyAsText().takeIf { it.isNotBlank() }?.let { responseBody ->
            responseBody.parse().validate()
        }
    }

    //endregion

    // Parses the response text, reporting malformed JSON as a serialization failure.
    @Suppress("TooGenericExceptionCaught")
    private fun String.parse(): JsonElement =
        try {
            jsonFormat.parseToJsonElement(this)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }

    /**
     * Any decoding failure is rethrown as ApiSerializationException, matching parse(), so callers
     * see one exception type for bad responses.
     */
    @Suppress("TooGenericExceptionCaught")
    private inline fun <reified T> JsonElement.decode(): T =
        try {
            jsonFormat.decodeFromJsonElement(serializer<T>(), this)
        } catch (t: Throwable) {
            throw ApiSerializationException("Failed to parse response", t)
        }


    /**
     * rxSingle starts the request only on subscription and repeats it for each subscriber; an
     * exception thrown inside becomes the Single's error.
     */
    override fun getNeutralMode(systemId: String): Single<IPCNeutralMode> = rxSingle {
        client.get(apiUrl("/systems/$systemId/settings/audio/neutralModeOverride")).validatedBody()
    }

    /**
     * Only completion or failure reaches the caller.
     */
    override fun postNeutralMode(systemId: String, request: IPCNeutralMode.SetNeutralMode): Completable = rxCompletable {
        client.post(apiUrl("/systems/$systemId/settings/audio/neutralModeOverride")) {
            // The JSON content type tells the client to serialize the request object as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.validatedBody<Unit>()
    }

    override fun getNightModeOverlay(systemId: String): Single<IPCNightModeOverlay> = rxSingle {
        client.get(apiUrl("/systems/$systemId/settings/audio/nightModeOverlay")).validatedBody()
    }

    /**
     * Each call wraps a suspending Ktor request in an Rx type, so the request runs only once
     * subscribed and any thrown exception reaches the subscriber as an error.
     */

    override fun postNightModeOverlay(
        systemId: String,
        request: IPCNightModeOverlay.SetNightModeOverlay,
    ): Completable {
        return rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/audio/nightModeOverlay")
            // The reply is read as text first so a blank body can be told apart from JSON before
            // parsing.
            val body: String = client.post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty reply is accepted without validation
            if (body.isNotBlank()) {
                // Catching Throwable turns every parse failure into ApiSerializationException,
                // keeping the cause.
                val json = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }

    override fun getSystemLatency(systemId: String): Single<IPCSystemLatency> {
        return rxSingle {
            val url = apiUrl("/systems/$systemId/settings/latency")
            val response: String = client.get(url).bodyAsText()
            // Unlike the POST calls, a blank reply is not skipped here; it fails to parse and
            // surfaces as ApiSerializationException.
            val json = try {
                jsonFormat.parseToJsonElement(response)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(json)
            // Decoding follows validate, so the element is checked before it is mapped to
            // IPCSystemLatency.
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemLatency.serializer(), json)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }
    }

    override fun postSystemLatency(systemId: String, request: IPCSystemLatency.SetLatency): Completable {
        return rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/latency")
            val body: String = client.post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty reply is accepted without validation
            if (body.isNotBlank()) {
                val json = try {
                    jsonFormat.parseToJsonElement(body)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                validate(json)
            }
        }
    }

    /**
     * [IpControlApi] implementation backed by a Ktor [HttpClient].
     */

    /**
     * rxSingle is cold, so nothing is sent until subscription, and every subscriber triggers its
     * own request.
     */
    override fun getPowerManagement(systemId: String): Single<IPCPowerManagement> = rxSingle {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/powerManagement"))
        builder.method = HttpMethod.Get
        // Transport errors from execute() or bodyAsText() are outside the try blocks, so they
        // reach the subscriber unwrapped, not as ApiSerializationException.
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        // The parsed tree goes through validate before decoding, so a body that fails validation
        // never reaches the model serializer.
        validate(element)
        try {
            // Decoding is a separate try from parsing: malformed JSON and JSON that does not fit
            // the model both become ApiSerializationException.
            jsonFormat.decodeFromJsonElement(IPCPowerManagement.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }

    override fun postPowerManagement(
        systemId: String,
        request: IPCPowerManagement.SetPowerManagement
    ): Completable = rxCompletable {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/powerManagement"))
        builder.contentType(ContentType.Application.Json)
        builder.setBody(request)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        // An empty response body is accepted as success
        if (body.isNotBlank()) {
            // A non-blank body is still parsed and validated, even though its content is
            // discarded, so malformed or rejected JSON fails the Completable.
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    override fun getDisplaySettings(systemId: String): Single<IPCDisplaySettings> = rxSingle {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(apiUrl("/systems/$systemId/settings/display"))
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        try {
            jsonFormat.decodeFromJsonElement(IPCDisplaySettings.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }


    /**
     * IpControlApi backed by a Ktor client; every response body is parsed as JSON
     * and validated before it is decoded.
     */

    /**
     * The request runs on each subscription, not when this is called, and any exception thrown
     * inside reaches subscribers as onError.
     */
    override fun postDisplaySettings(systemId: String, request: IPCDisplaySettings.SetDisplaySettings): Completable =
        rxCompletable {
            val url = apiUrl("/systems/$systemId/settings/display")
            val response = client.post {
                method = HttpMethod.Post
                // The local url shadows the builder's url property, so this. is needed to set the
                // request's target.
                this.url.takeFrom(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val text = response.bodyAsText()
            // An empty body is accepted as success
            if (text.isNotBlank()) {
                val element = try {
                    jsonFormat.parseToJsonElement(text)
                } catch (e: Throwable) {
                    throw ApiSerializationException("Failed to parse response", e)
                }
                // Exceptions from validate propagate unwrapped, unlike parse failures.
                element.validate()
            }
        }

    override fun getBluetoothStatus(nodeType: String, nodeId: String): Single<IPCBluetooth> =
        rxSingle {
            val response = client.get(apiUrl("/$nodeType/$nodeId/bluetooth"))
            val text = response.bodyAsText()
            // Unlike the POST, a blank body is not skipped here; it fails parsing and surfaces as
            // ApiSerializationException.
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
            // Decode failures are wrapped too, so parse and decode errors both reach callers as
            // ApiSerializationException.
            try {
                jsonFormat.decodeFromJsonElement(IPCBluetooth.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

    override fun getNetworkPreferredInterface(nodeType: String, nodeId: String): Single<IPCNetworkPreferredInterface> =
        rxSingle {
            val response = client.get(apiUrl("/$nodeType/$nodeId/network"))
            val text = response.bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(text)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Validation runs first, so a body it rejects is never decoded.
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCNetworkPreferredInterface.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }


    /**
     * IP control API backed by a Ktor HTTP client. Responses are parsed as JSON and
     * validated before being returned.
     */

    /**
     * Completes when the response body is blank or parses and passes validate; any other outcome
     * is emitted as an error.
     */
    override fun postNetworkPreferredInterface(
            nodeType: String,
            nodeId: String,
            request: IPCNetworkPreferredInterface.SetPreferredInterface
    ): Completable = rxCompletable {
        val url = apiUrl("/$nodeType/$nodeId/network")
        val response = client.post {
            method = HttpMethod.Post
            this.url.takeFrom(url)
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body = response.bodyAsText()
        // An empty body counts as success; anything else must be a valid API response
        if (body.isNotBlank()) {
            val element: JsonElement = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                // Parse failures of any kind are rethrown as ApiSerializationException, so callers
                // handle one exception type.
                throw ApiSerializationException("Failed to parse response", e)
            }
            validate(element)
        }
    }

    /**
     * No request body is sent, though the JSON content type is still declared.
     */
    override fun postStartBluetoothAdvertising(nodeType: String, nodeId: String): Completable =
            rxCompletable {
                val url = apiUrl("/$nodeType/$nodeId/bluetooth/startAdvertising")
                val response = client.post {
                    method = HttpMethod.Post
                    this.url.takeFrom(url)
                    contentType(ContentType.Application.Json)
                }
                val body = response.bodyAsText()
                // A blank body counts as success here too.
                if (body.isNotBlank()) {
                    val element: JsonElement = try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                    validate(element)
                }
            }

    /**
     * Unlike the POST calls, a blank body is not accepted here: parsing it fails and surfaces as
     * ApiSerializationException.
     */
    override fun getLedMode(systemId: String): Single<IPCLedMode> = rxSingle {
        val url = apiUrl("/systems/$systemId/settings/ledMode")
        val response = client.get(url)
        val body = response.bodyAsText()
        val element: JsonElement = try {
            jsonFormat.parseToJsonElement(body)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
        validate(element)
        // Decoding runs only after validate, so an element that validate rejects never reaches the
        // decoder.
        try {
            jsonFormat.decodeFromJsonElement(IPCLedMode.serializer(), element)
        } catch (e: Throwable) {
            throw ApiSerializationException("Failed to parse response", e)
        }
    }


    /**
     * Rx wrappers over suspend Ktor calls: each subscription starts its own coroutine and sends a
     * fresh request, and nothing runs until subscribed.
     */

    override fun postLedMode(systemId: String, request: IPCLedMode.SetMode): Completable =
            rxCompletable {
                val apiPath = "/systems/${systemId}/settings/ledMode"
                val response = client.post(apiUrl(apiPath)) {
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }
                val body = response.bodyAsText()
                // An empty response body carries nothing to validate.
                if (body.isNotBlank()) {
                    // Any failure while parsing, of whatever type, surfaces as
                    // ApiSerializationException.
                    val element = try {
                        jsonFormat.parseToJsonElement(body)
                    } catch (e: Throwable) {
                        throw ApiSerializationException("Failed to parse response", e)
                    }
                    // Runs only for a non-blank body, so a blank reply completes without this
                    // check.
                    element.validate()
                }
            }

    override fun getSystemVoiceAssistants(systemId: String): Single<IPCSystemVoiceAssistants> =
        rxSingle {
            val apiPath = "/systems/${systemId}/voiceAssistants"
            val body = client.get(apiUrl(apiPath)).bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            // Runs before decoding, so its failure is reported ahead of any mismatch with the
            // expected shape.
            element.validate()
            // Decode failures get the same wrapper as parse failures, so callers see one exception
            // type for malformed JSON and for a wrong shape.
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemVoiceAssistants.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }

    override fun getAlexaSettings(systemId: String): Single<IPCSystemVoiceAssistants.AlexaConfiguration> =
        rxSingle {
            val apiPath = "/systems/${systemId}/settings/voiceAssistants/alexa"
            val body = client.get(apiUrl(apiPath)).bodyAsText()
            val element = try {
                jsonFormat.parseToJsonElement(body)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
            element.validate()
            try {
                jsonFormat.decodeFromJsonElement(IPCSystemVoiceAssistants.AlexaConfiguration.serializer(), element)
            } catch (e: Throwable) {
                throw ApiSerializationException("Failed to parse response", e)
            }
        }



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


    /**
     * Implements IpControlApi on a Ktor HttpClient and exposes each suspend call as an RxJava 2 type;
     * any exception in a block reaches the subscriber as onError.
     */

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
