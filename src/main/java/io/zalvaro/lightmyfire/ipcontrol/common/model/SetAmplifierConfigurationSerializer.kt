package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Special kind of JSON serializer used for setting the amplifier configuration
 *
 * The raw configuration string is parsed as JSON and written as a JSON element.
 * Only serialization is supported.
 */
object SetAmplifierConfigurationSerializer : KSerializer<IPCAmplifierConfiguration.SetConfiguration> {

    /**
     * Declares no elements; the written shape comes entirely from rawConfiguration.
     */
    override val descriptor = buildClassSerialDescriptor(
        IPCAmplifierConfiguration.SetConfiguration::class.java.name
    )

    override fun serialize(encoder: Encoder, value: IPCAmplifierConfiguration.SetConfiguration) {
        // JsonElement output needs a JSON encoder; any other format fails.
        if (encoder !is JsonEncoder) {
            throw SerializationException("Unexpected encoder type (expected JsonEncoder): $encoder")
        }
        // Parsing embeds the configuration as JSON rather than as a quoted string; invalid JSON in
        // rawConfiguration throws here.
        val element = encoder.json.parseToJsonElement(value.rawConfiguration)
        encoder.encodeJsonElement(element)
    }

    override fun deserialize(decoder: Decoder): IPCAmplifierConfiguration.SetConfiguration {
        throw SerializationException("Deserialization is not supported for IPCAmplifierConfiguration.Set")
    }
}
