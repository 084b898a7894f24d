/*
 * Base for enums sent as bare integers. Subclasses supply a descriptor name and a two-way enum/Int
 * mapping, and the final overrides route encodeInt and decodeInt through that mapping.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class IntEnumSerializer<T : Enum<*>> : KSerializer<T> {

    abstract val serialName: String

    /**
     * A fresh INT primitive descriptor is built on each access, named by the subclass.
     */
    final override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    final override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(serialize(value))
    }

    final override fun deserialize(decoder: Decoder): T {
        return deserialize(decoder.decodeInt())
    }

    abstract fun serialize(value: T): Int

    abstract fun deserialize(value: Int): T
}
