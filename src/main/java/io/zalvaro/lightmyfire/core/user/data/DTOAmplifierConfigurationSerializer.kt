/*
 * Decodes an amplifier configuration from a JSON object whose configuration arrives as an embedded
 * JSON string. That string is parsed into Configuration, and its raw text is kept alongside. It
 * works only with a JsonDecoder, and serialization always throws.
 */
package io.zalvaro.lightmyfire.core.user.data

import io.zalvaro.lightmyfire.core.common.serialization.serializer.DateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object DTOAmplifierConfigurationSerializer
    : KSerializer<DTOAmplifierConfiguration> {

  // The descriptor declares no elements because fields are read by hand from the JsonObject.
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      DTOAmplifierConfiguration::class.java.name
  )

  override fun deserialize(decoder: Decoder): DTOAmplifierConfiguration {
    // Reading raw elements and reaching decoder.json both need the JSON-specific decoder.
    if (decoder !is JsonDecoder) throw SerializationException("Unexpected decoder: $decoder")

    val jsonElement = decoder.decodeJsonElement()
    val element = jsonElement as? JsonObject
        ?: throw SerializationException("Invalid element type: $jsonElement")

    // A missing deleted_at gives null, but an explicit JSON null is a non-string primitive and
    // throws.
    val deletedAt = element["deleted_at"]?.let {
      if (it !is JsonPrimitive || !it.isString)
        throw SerializationException("Invalid 'deleted_at' field: $it")
      // toString keeps the surrounding quotes, so the text is a JSON string literal that
      // DateSerializer can decode.
      decoder.json.decodeFromString(DateSerializer, it.toString())
    }

    // config_json holds the configuration as an embedded JSON string
    val json = element["config_json"].let {
      // A missing key gives null, which fails the cast and throws, as does a number or a nested
      // object.
      val content = (it as? JsonPrimitive)?.takeIf { primitive -> primitive.isString }?.content
          ?: throw SerializationException("Invalid 'config_json' field: $it")

      // configurationJson keeps the embedded text verbatim beside the parsed Configuration.
      DTOAmplifierConfiguration(
          configuration = decoder.json.decodeFromString(
              deserializer = DTOAmplifierConfiguration.Configuration.serializer(),
              string = content
          ),
          configurationJson = content,
          deletedAt = deletedAt
      )
    }

    return json
  }

  override fun serialize(encoder: Encoder, value: DTOAmplifierConfiguration) {
    // Encoding is rejected outright, so this type can only be read.
    throw SerializationException(
        "DTOAmplifierConfiguration does not support serialization")
  }
}
