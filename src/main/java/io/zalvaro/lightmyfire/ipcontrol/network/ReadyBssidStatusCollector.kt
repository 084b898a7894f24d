/*
 * Forwards only Ready statuses downstream and drops null and every other status, which lets the
 * downstream collector be typed to Ready.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import kotlinx.coroutines.flow.FlowCollector

class ReadyBssidStatusCollector(
    private val downstream: FlowCollector<WiFiBssidStatus.Ready>,
) : FlowCollector<WiFiBssidStatus?> {
    override suspend fun emit(value: WiFiBssidStatus?) {
        if (value is WiFiBssidStatus.Ready) {
            downstream.emit(value)
        }
    }
}
