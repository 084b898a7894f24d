package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

class KtorIpControlApi(
  private val client: HttpClient,
  private val jsonFormat: Json,
) : IpControlApi {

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

}
