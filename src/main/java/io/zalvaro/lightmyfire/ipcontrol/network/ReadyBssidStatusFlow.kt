/*
 * Exposes an optional-status flow as a flow of Ready statuses only. Collection ends only when
 * upstream completes or a terminal operator stops it.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadyBssidStatusFlow(
    private val upstream: Flow<WiFiBssidStatus?>,
) : Flow<WiFiBssidStatus.Ready> {
    override suspend fun collect(collector: FlowCollector<WiFiBssidStatus.Ready>) {
        upstream.collect(ReadyBssidStatusCollector(collector))
    }
}
