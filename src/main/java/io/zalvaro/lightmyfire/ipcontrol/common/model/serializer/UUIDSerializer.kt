/*
 * Converts a UUID to and from its standard string form, so kotlinx.serialization treats it as a
 * primitive string value; deserialize reads back exactly what serialize wrote.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UUIDSerializer : KSerializer<UUID> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UUID {
        // UUID.fromString throws IllegalArgumentException on a malformed string, so bad input
        // makes decoding fail.
        return UUID.fromString(decoder.decodeString())
    }
}
