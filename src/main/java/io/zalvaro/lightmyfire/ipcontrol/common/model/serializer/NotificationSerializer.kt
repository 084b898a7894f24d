/*
 * Chooses the IPCNotification subtype for a JSON object from its string messageType and, for
 * subscription messages, from whether an error key is present. Anything it cannot classify raises
 * ApiSerializationException rather than decoding to a default.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiSerializationException
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNotification
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object NotificationSerializer : JsonContentPolymorphicSerializer<IPCNotification>(
    IPCNotification::class
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<IPCNotification> {
        return when {
            // Arrays and primitives are rejected before any field is read.
            element !is JsonObject -> throw ApiSerializationException("Unexpected notification")
            (element["messageType"] as? JsonPrimitive)?.isString == true -> {
                // The guard above has already proved that messageType is a string primitive, so
                // content is its text. A missing key, a number or JsonNull falls through to the
                // last branch instead.
                val messageType = element["messageType"]?.jsonPrimitive?.content
                when (messageType) {
                    "notification" -> IPCNotification.Update.serializer()
                    "subscriptionManagement" -> {
                        when {
                            // Only the key's presence matters, so any error value, even null,
                            // selects SubscriptionError.
                            element.contains("error") -> IPCNotification.SubscriptionError.serializer()
                            else -> IPCNotification.SubscriptionsChanged.serializer()
                        }
                    }
                    else -> throw ApiSerializationException("Unexpected messageType value: $messageType")
                }
            }
            else -> throw ApiSerializationException("Unexpected messageType, expected String JsonPrimitive, found ${element["messageType"]}")
        }
    }
}
