/*
 * Turns a flow of per-device status maps into one device's status stream by wrapping each
 * downstream collector, so every map becomes that device's entry or null.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceBssidStatusFlow(
    private val upstream: Flow<Map<UUID, WiFiBssidStatus>>,
    private val deviceId: UUID,
) : Flow<WiFiBssidStatus?> {
    override suspend fun collect(collector: FlowCollector<WiFiBssidStatus?>) {
        upstream.collect(DeviceBssidStatusCollector(collector, deviceId))
    }
}
