/*
 * Presenter for the name-entry step. It reads the current name and product types from the flow's
 * SelectName state and leaves state building to the shared name-selection base class. Each attach
 * and each name edit rebuilds the screen state through getState. Next passes the name to the
 * current flow, and back dismisses both the flow and the screen.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.common.flow.presenter.DeviceNameSelectionPresenter
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

class DeviceRenamePresenterImp(
    private val renameFlowManager: RenameFlowManager,
    private val topologyManager: TopologyManager,
    resourcesProvider: ResourcesProvider,
) : DeviceNameSelectionPresenter(resourcesProvider),
    DeviceRenamePresenter {

    private var view: DeviceRenameScreen? = null

    /**
     * Falls back to an empty string when there is no flow or its state is not SelectName.
     */
    override val defaultName: String
        get() = (renameFlowManager.currentFlow?.state?.value as? RenameFlow.State.SelectName)?.currentName ?: ""

    /**
     * Uses the first product type, or Unknown when none is available.
     */
    override val productType: ProductType
        get() = (renameFlowManager.currentFlow?.state?.value as? RenameFlow.State.SelectName)
            ?.productTypes
            ?.firstOrNull() ?: ProductType.Unknown()

    override fun attach(
        view: DeviceRenameScreen,
        name: String,
        isFirstAttach: Boolean,
    ) {
        this.view = view
        refresh(name, isFirstAttach)
    }

    override fun detach() {
        view = null
    }

    override fun isNameAvailable(name: String): Boolean {
        // If name is the same as currentName, we shouldn't show invalid name error
        if (name == defaultName) return true

        // Check if name is already used by other system to avoid duplicates
        val systems = topologyManager.systems
        // For example, with systems named A and B, typing B returns false and typing C returns
        // true.
        return systems.values.none { system -> system.name == name }
    }

    override fun onNameFieldChanged(name: String) {
        refresh(name)
    }

    override fun onClickNext(name: String) {
        renameFlowManager.currentFlow?.selectName(name)
    }

    override fun onClickBack() {
        // With no attached view, the flow is left running.
        val view = view ?: return

        renameFlowManager.dismissFlow()
        view.dismiss()
    }

    private fun refresh(
        name: String,
        isFirstAttach: Boolean = false,
    ) {
        this.view?.setState(getState(name, isFirstAttach))
    }

}
