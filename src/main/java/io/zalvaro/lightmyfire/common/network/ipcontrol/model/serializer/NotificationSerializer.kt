/*
 * Routes each incoming IP-control notification to its concrete model by reading the messageType
 * string and, for subscription messages, by checking whether an error key exists. Any shape it
 * does not recognise raises ApiSerializationException rather than falling back to a default.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import io.zalvaro.lightmyfire.common.network.ipcontrol.api.ApiSerializationException
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNotification
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object NotificationSerializer :
    JsonContentPolymorphicSerializer<IPCNotification>(IPCNotification::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out IPCNotification> {
        // A root that is not an object, such as an array or a primitive, cannot carry messageType,
        // so it is rejected up front.
        if (element !is JsonObject) throw ApiSerializationException("Unexpected notification")
        val messageTypeElement = element["messageType"]
        return when {
            // A missing key yields null here and falls through to the else branch, as does a
            // numeric or boolean messageType.
            messageTypeElement is JsonPrimitive && messageTypeElement.isString -> {
                when (messageTypeElement.content) {
                    "notification" -> IPCNotification.Update.serializer()
                    "subscriptionManagement" -> {
                        // Presence alone decides: "subscriptionManagement" with an error key
                        // becomes SubscriptionError, and without one it becomes
                        // SubscriptionsChanged.
                        if (element.containsKey("error"))
                            IPCNotification.SubscriptionError.serializer()
                        else
                            IPCNotification.SubscriptionsChanged.serializer()
                    }
                    else -> throw ApiSerializationException(
                        "Unexpected messageType value: ${messageTypeElement.content}"
                    )
                }
            }
            else -> throw ApiSerializationException(
                "Unexpected messageType, expected String JsonPrimitive, found $messageTypeElement"
            )
        }
    }
}
