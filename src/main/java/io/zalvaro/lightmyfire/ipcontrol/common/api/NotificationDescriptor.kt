/*
 * Binds a notification path to its decoder and to a direct query for the same data.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.reactivex.Single
import kotlinx.serialization.DeserializationStrategy

class NotificationDescriptor<T>(
    val path: String,
    deserializer: DeserializationStrategy<T>,
    queryFunction: IpControlApi.() -> Single<T>
) {
    val serializer: DeserializationStrategy<T> = deserializer
    /**
     * The receiver lambda is kept as a plain function that takes the api as its argument.
     */
    val initializationFallback: (IpControlApi) -> Single<T> = queryFunction
}
