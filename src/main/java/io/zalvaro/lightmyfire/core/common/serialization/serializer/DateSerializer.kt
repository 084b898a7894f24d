package io.zalvaro.lightmyfire.core.common.serialization.serializer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer: KSerializer<Date> {
    /**
     * Locale.US keeps digits and separators fixed whatever the device locale; no zone is in the
     * pattern, so the device default zone applies both ways. SimpleDateFormat is not thread-safe and
     * devices' clients decode at once, so each use holds its lock.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        Date::class.java.name,
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Date {
        return try {
            // Text not matching the pattern throws, and requireNotNull turns a null parse result
            // into an exception.
            requireNotNull(synchronized(dateFormat) { dateFormat.parse(decoder.decodeString()) })
        } catch (e: Exception) {
            // Every failure surfaces as SerializationException.
            throw SerializationException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: Date) = try {
        encoder.encodeString(synchronized(dateFormat) { dateFormat.format(value) })
    } catch (e: Exception) {
        throw SerializationException(e)
    }
}
