/*
 * Renames one system through the topology manager and reports progress as a state flow. The name,
 * product types and list of taken names are read once at construction. selectName works only from
 * SelectName: it switches to Renaming on subscribe, then to Success or Failure when the rename
 * completes.
 */
package io.zalvaro.blaze.home.settings.rename.flow

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.UUID

class RenameFlowImp(
    private val targetSystemId: UUID,
    private val topologyManager: TopologyManager
) : RenameFlow {

    /**
     * Null when no system exists under this id. targetSystemName then falls back to an empty
     * string.
     */
    private val originalTargetSystemState: System? = topologyManager.systems[targetSystemId]

    override val targetSystemName: String = originalTargetSystemState?.name.orEmpty()

    override val targetSystemProductTypes: List<ProductType> =
        topologyManager.getAvailableSystemDevices(targetSystemId).map {
            it.getProductType()
        }
    /**
     * Starts in SelectName with the names of all configured systems.
     */
    override val state = MutableStateFlow<RenameFlow.State>(
        RenameFlow.State.SelectName(
            namesAlreadyTaken = topologyManager.configuredSystems.values.map { it.name }
        )
    )

    override fun selectName(name: String) {
        // A local copy of the current state, so the check and the log see the same value.
        val state = state.value
        // Rejects repeat calls. doOnSubscribe sets Renaming as soon as the chain is subscribed, so
        // a second call logs and returns.
        if (state !is RenameFlow.State.SelectName) {
            Timber.e("Illegal call to selectName while in state $state")
            return
        }

        // Results are handled on the Android main thread before the state is updated.
        topologyManager.setSystemName(targetSystemId, name)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs at subscription, before the rename has finished.
                this.state.value = RenameFlow.State.Renaming
            }
            .subscribe(
                {
                    this.state.value = RenameFlow.State.Success(name)
                },
                {
                    this.state.value = RenameFlow.State.Failure
                }
            )
    }
}
