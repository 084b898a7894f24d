package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceList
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

/**
 * Ktor implementation of the [IpControlApi].
 */
internal class KtorIpControlApi(
  private val client: HttpClient,
  private val jsonFormat: Json,
) : IpControlApi {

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
}
