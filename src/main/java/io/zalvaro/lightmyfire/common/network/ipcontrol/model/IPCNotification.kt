/*
 * Models JSON messages for IP control subscriptions: three notification subtypes handled through
 * NotificationSerializer, plus a separate SetSubscriptions message that is not a notification.
 * Update carries raw JSON for one subscription, SubscriptionError carries an error code, and
 * SubscriptionsChanged carries the current subscription set.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.NotificationSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The custom serializer, rather than default polymorphic handling, decides how these subtypes map
 * to JSON.
 */
@Serializable(with = NotificationSerializer::class)
sealed class IPCNotification {
  // Data

  @Serializable
  data class Update(
    val subscription: String,
    val messageData: JsonElement,
  ) : IPCNotification()

  // Subscriptions

  @Serializable
  data class SetSubscriptions(
    val messageType: String,
    val messageData: Subscriptions,
  ) {
    @Serializable
    data class Subscriptions(
      val requiredSubscriptions: Set<String>,
    )

    /**
     * Callers pass only subscription names; the message type is fixed and the set is wrapped
     * automatically.
     */
    constructor(subscriptions: Set<String>) : this(
      messageType = "subscriptionManagement",
      messageData = Subscriptions(subscriptions),
    )
  }

  @Serializable
  data class SubscriptionError(
    val error: Error,
  ) : IPCNotification() {
    @Serializable
    data class Error(
      val code: String,
    )
  }

  @Serializable
  data class SubscriptionsChanged(
    val messageData: Subscriptions,
  ) : IPCNotification() {
    @Serializable
    data class Subscriptions(
      val currentSubscriptions: Set<String>,
    )
  }
}
