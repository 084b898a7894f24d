/*
 * Adapts a collector of one device's status so it can take whole maps of statuses keyed by device
 * id.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class DeviceBssidStatusCollector(
    private val downstream: FlowCollector<WiFiBssidStatus?>,
    private val deviceId: UUID,
) : FlowCollector<Map<UUID, WiFiBssidStatus>> {
    override suspend fun emit(value: Map<UUID, WiFiBssidStatus>) {
        // A device missing from the map is sent on as null, not skipped.
        downstream.emit(value[deviceId])
    }
}
