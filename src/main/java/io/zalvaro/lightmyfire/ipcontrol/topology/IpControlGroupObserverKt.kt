/*
 * Follows the topology for one group and keeps a StateFlow of the single IP control client chosen
 * to talk to it. The caller's block receives that flow in a scope and runs before the Job is
 * returned. From there, launchWithClient runs work against whichever client is current and
 * restarts it each time the chosen client changes.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopology
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

fun observeIpControlGroup(
    tag: String = "Io.Dvlt.LightMyFire.IpControl.Topology.IpControlGroupObserverScope",
    groupId: UUID,
    deviceManager: DeviceManager,
    topologyManager: TopologyManager,
    block: IpControlGroupObserverScope.() -> Unit,
): Job {
    val job = Job()
    // The same Job is given to the scope and returned, and the scope's name joins the tag and
    // group id as "tag@groupId".
    val scope = workerCoroutineScope(job, Dispatchers.Main, "$tag@$groupId")

    // Prefer the group leader's client, then any system leader's client, then any device's client
    val stateIn = topologyManager.observeTopology()
        .map {
            // The group's systems are read again from the manager on every topology emission; the
            // emitted value itself is not used.
            topologyManager.getGroupSystems(groupId).let {
                it.find(System::isGroupLeader)?.leader?.id?.let(deviceManager.deviceClients::get)
                    ?: it.firstNotNullOfOrNull { system -> system.leader?.id?.let(deviceManager.deviceClients::get) }
                    ?: it.firstNotNullOfOrNull { system -> system.devices.keys.firstNotNullOfOrNull(deviceManager.deviceClients::get) }
            }
        }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, null)

    block(IpControlGroupObserverScope(scope, groupId, stateIn))

    return job
}

fun IpControlGroupObserverScope.launchWithClient(
    block: suspend (IpControlClient) -> Unit,
): Job = launch {
    // collectLatest cancels the running block when a new client arrives, and a null client leaves
    // nothing running.
    client.collectLatest { client ->
        if (client != null) block(client)
    }
}
