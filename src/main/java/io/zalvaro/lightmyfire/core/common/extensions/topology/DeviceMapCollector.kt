package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import kotlinx.coroutines.flow.FlowCollector

/** On each device event, looks up a device matching the predicate and forwards it if found. */
class DeviceMapCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val manager: TopologyManager,
    private val predicate: (Device) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws a ClassCastException for a value that is not a DeviceEvent.
        value as DeviceEvent
        val device = manager.awaitDeviceFind(predicate)
        // When no device matches, nothing is emitted and downstream waits for a later event.
        if (device != null) {
            downstream.emit(device)
        }
    }
}
