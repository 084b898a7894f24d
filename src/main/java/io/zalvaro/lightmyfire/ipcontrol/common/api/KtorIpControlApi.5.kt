package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCMicrophones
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
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Each call returns a cold Rx type: the request runs on subscription, and anything thrown inside
 * the block reaches the subscriber as an error.
 */
class KtorIpControlApi(
private val client: HttpClient,
private val jsonFormat: Json,
) : IpControlApi {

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
}
