/*
 * Turns a stream of topology events into a stream of network settings sections: each event handed
 * to the collector triggers a fresh computation, which is then emitted downstream.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkSettingsSectionFlow(
    private val flow: Flow<TopologyEvent>,
    private val useCase: NetworkSettingsSectionUseCase,
) : Flow<List<SystemSettingsSection>> {
    override suspend fun collect(collector: FlowCollector<List<SystemSettingsSection>>) {
        flow.collect(NetworkSettingsSectionCollector(collector, useCase))
    }
}
