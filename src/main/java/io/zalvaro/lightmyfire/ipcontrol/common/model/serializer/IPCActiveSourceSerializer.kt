/*
 * Wraps the generated IPCActiveSourceInfo serializer so that decoding never fails: a payload it
 * cannot read becomes IPCNoActiveSource, while encoding accepts only the info form. The descriptor
 * is the delegate's, so both directions share one schema.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSourceInfo
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNoActiveSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object IPCActiveSourceSerializer : KSerializer<IPCActiveSource> {

    private val delegate: KSerializer<IPCActiveSourceInfo> = IPCActiveSourceInfo.serializer()

    override fun deserialize(decoder: Decoder): IPCActiveSource {
        // runCatching catches every Throwable, so a missing field, a wrong type or any other
        // decode error yields IPCNoActiveSource instead of propagating.
        return runCatching {
            delegate.deserialize(decoder)
        }.getOrDefault(IPCNoActiveSource)
    }

    override val descriptor: SerialDescriptor get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: IPCActiveSource) {
        // IPCNoActiveSource, or any other value that is not the info type, has no wire form here
        // and throws.
        if (value !is IPCActiveSourceInfo) throw SerializationException("Cannot serialize type ${value::class.java}")
        delegate.serialize(encoder, value)
    }
}
