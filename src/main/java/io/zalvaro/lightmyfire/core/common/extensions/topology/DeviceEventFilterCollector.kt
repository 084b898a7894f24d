/*
 * Forwards downstream only values that are DeviceEvent instances; any other value, including null,
 * is dropped without error.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector

class DeviceEventFilterCollector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DeviceEvent) {
            downstream.emit(value)
        }
    }
}
