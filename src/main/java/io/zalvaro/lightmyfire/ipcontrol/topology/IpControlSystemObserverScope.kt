/*
 * Holds what a single system's observer works with: its id, a flow of the system, which may be
 * null, and a flow of its leader's client. Launches go to the observer's coroutine scope.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class IpControlSystemObserverScope(
    private val scope: CoroutineScope,
    val systemId: UUID,
    val system: StateFlow<System?>,
    val leaderClient: StateFlow<IpControlClient?>,
) : CoroutineScope by scope
