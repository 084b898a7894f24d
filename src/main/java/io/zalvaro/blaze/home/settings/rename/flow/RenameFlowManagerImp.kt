/*
 * Builds a RenameFlowImp for a system id and keeps it as the single current flow until dismissFlow
 * clears it.
 */
package io.zalvaro.blaze.home.settings.rename.flow

import io.zalvaro.lightmyfire.core.topology.TopologyManager
import timber.log.Timber
import java.util.UUID

class RenameFlowManagerImp(
    private val topologyManager: TopologyManager
) : RenameFlowManager {

    override var currentFlow: RenameFlow? = null
        private set

    override fun startFlow(systemId: UUID): RenameFlow {

        // Calling startFlow again replaces the existing flow after only a warning. Callers that
        // still hold the old flow keep using it.
        if (currentFlow != null) {
            Timber.w("Overriding an already existing flow")
        }

        val newFlow = RenameFlowImp(systemId, topologyManager)
        currentFlow = newFlow

        return newFlow
    }

    override fun dismissFlow() {
        currentFlow = null
    }
}
