/*
 * Tracks one topology system and the IP control client of its current leader device on a worker
 * scope that uses the main dispatcher, and runs caller jobs with that client only while a
 * condition on the system holds. The entry function builds both state flows eagerly, wraps them in
 * an IpControlSystemObserverScope and applies the caller's block to it. The launch helpers combine
 * the two flows and restart their block whenever the condition or the client changes.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.common.args.orEmpty
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystem
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.observeDeviceClient
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.SharingStarted

public fun observeIpControlSystem(
    tag: String = "Io.Dvlt.LightMyFire.IpControl.Topology.IpControlSystemObserverScope",
    systemId: UUID,
    deviceManager: DeviceManager,
    topologyManager: TopologyManager,
    block: IpControlSystemObserverScope.() -> Unit
): Job {
    val job = Job()
    val scope = workerCoroutineScope(job, Dispatchers.Main, "$tag@$systemId")
    // Eager sharing starts collecting at once, so the value stays null until the first system
    // arrives, and predicates can see null.
    val system = topologyManager.observeSystem(systemId).stateIn(scope, SharingStarted.Eagerly, null)
    // Follows the client of whichever device is currently the system's leader
    val leader = system
        .map { it?.leader?.id.orEmpty() }
        .distinctUntilChanged()
        .transformLatest { emitAll(deviceManager.observeDeviceClient(it)) }
        .stateIn(scope, SharingStarted.Eagerly, null)
    // The block runs synchronously before the Job is returned, so anything it launches starts in
    // this scope.
    IpControlSystemObserverScope(
        scope,
        systemId,
        system,
        leader
    ).apply(block)
    return job
}

public fun IpControlSystemObserverScope.launchWhen(predicate: (System?) -> Boolean, block: suspend (IpControlClient) -> Unit): Job = launch {
    // distinctUntilChanged keeps an unchanged (true, client) pair from restarting the block, and
    // collectLatest cancels the running block once the pair changes, such as when the predicate
    // turns false or the leader changes.
    combine(system.map(predicate), leaderClient) { b, c -> b to c }
        .distinctUntilChanged()
        .collectLatest { (b, c) ->
            if (b && c != null) {
                block(c)
            }
        }
}

public fun IpControlSystemObserverScope.launchWhenFeature(predicate: (Set<System.Feature>) -> Boolean, block: suspend (IpControlClient) -> Unit): Job =
    launchWhen({ predicate(it?.availableFeatures.orEmpty()) }, block)

/**
 * Shorthand for the case where a single feature must be present.
 */
public fun IpControlSystemObserverScope.launchWhenFeature(requiredFeature: System.Feature, block: suspend (IpControlClient) -> Unit): Job =
    launchWhenFeature({ it.contains(requiredFeature) }, block)

public fun IpControlSystemObserverScope.launchWhenAnyFeature(
    requestedFeatures: Set<System.Feature>,
    block: suspend (Set<System.Feature>, IpControlClient) -> Unit
): Job = launch {
    // The block gets only the requested features that are available: requested {A, B} with
    // available {B, C} gives {B}. The block stops when that set becomes empty.
    combine(system.map { it?.availableFeatures.orEmpty().intersect(requestedFeatures) }, leaderClient) { b, c -> b to c }
        .distinctUntilChanged()
        .collectLatest { (b, c) ->
            if (b.isNotEmpty() && c != null) {
                block(b, c)
            }
        }
}
