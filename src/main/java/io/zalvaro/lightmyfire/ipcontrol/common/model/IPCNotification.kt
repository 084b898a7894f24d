/*
 * Models the JSON messages of a subscription protocol over IPC. Decoding incoming messages into an
 * IPCNotification subtype is delegated to NotificationSerializer. SetSubscriptions is nested here
 * but is not a subtype, so it is encoded by its own generated serializer.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.NotificationSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = NotificationSerializer::class)
sealed class IPCNotification {
    /* -------------------------------------------------------------------------- */
    /* Incoming messages                                                          */
    /* -------------------------------------------------------------------------- */

    /**
     * Incoming message reporting a subscription error code
     */
    @Serializable
    data class SubscriptionError(
        val error: Error,
    ) : IPCNotification() {
        /**
         * Gives the nested shape {"error":{"code":"..."}}, with the code kept as an opaque string.
         */
        @Serializable
        data class Error(
            val code: String,
        )
    }

    /**
     * Incoming message contains updated subscriptions
     */
    @Serializable
    data class SubscriptionsChanged(
        val messageData: Subscriptions,
    ) : IPCNotification() {
        /**
         * currentSubscriptions is required, but failedSubscriptions defaults to empty, so a
         * message without that field still decodes; both sets drop duplicate names.
         */
        @Serializable
        data class Subscriptions(
            val currentSubscriptions: Set<String>,
            val failedSubscriptions: Set<String> = emptySet(),
        )
    }

    /**
     * Incoming message contains data for a subscription
     */
    @Serializable
    data class Update(
        val subscription: String,
        val messageData: JsonElement,
    ) : IPCNotification()

    /* -------------------------------------------------------------------------- */
    /* Outgoing messages                                                          */
    /* -------------------------------------------------------------------------- */

    /**
     * Outgoing message set subscriptions to receive
     */
    @Serializable
    data class SetSubscriptions(
        val messageType: String,
        val messageData: Subscriptions,
    ) {
        /**
         * Fixes messageType, so setOf("a") encodes as
         * {"messageType":"subscriptionManagement","messageData":{"requiredSubscriptions":["a"]}}.
         */
        constructor(subscriptions: Set<String>) : this(
            messageType = "subscriptionManagement",
            messageData = Subscriptions(subscriptions),
        )

        /**
         * Kept apart from the incoming Subscriptions because the outgoing field is named
         * requiredSubscriptions.
         */
        @Serializable
        data class Subscriptions(
            val requiredSubscriptions: Set<String>,
        )
    }
}
