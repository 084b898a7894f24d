/*
 * Pairs a notification path with its payload decoder and a fallback request made through an
 * IpControlApi receiver.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.reactivex.Single
import kotlinx.serialization.DeserializationStrategy

class NotificationDescriptor<T>(
  val path: String,
  val serializer: DeserializationStrategy<T>,
  val initializationFallback: IpControlApi.() -> Single<T>
)
