/*
 * Holds what a group observer's block works with: the group id and the flow of its chosen client.
 * It also acts as the observer's coroutine scope, so launches go there.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class IpControlGroupObserverScope(
    private val scope: CoroutineScope,
    val groupId: UUID,
    val client: StateFlow<IpControlClient?>,
) : CoroutineScope by scope
