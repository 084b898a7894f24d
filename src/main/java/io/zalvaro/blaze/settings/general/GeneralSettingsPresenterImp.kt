/*
 * Drives the general-settings screen. On attach it builds the visible item list from the
 * configured devices and a remote-config flag. It rebuilds that list whenever topology
 * availability changes. Clicks map each item to a navigation call on the view. Detach drops the
 * view and stops observing; clicks and refreshes do nothing until a view is attached.
 */
package io.zalvaro.blaze.settings.general

import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopologyAvailability
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GeneralSettingsPresenterImp(
    private val topologyManager: TopologyManager,
    private val remoteConfigManager: RemoteConfigManager,
) : GeneralSettingsPresenter {
    private var view: GeneralSettingsView? = null
    /**
     * Uses the main dispatcher so refreshView touches the view on the main thread.
     */
    private val coroutineScope: CoroutineScope = workerCoroutineScope(dispatcher = Dispatchers.Main)

    override fun attach(view: GeneralSettingsView) {
        this.view = view
        refreshView()

        // Renders once above, then distinctUntilChanged skips repeated equal availability values,
        // so the list is rebuilt only on real changes.
        topologyManager.observeTopologyAvailability(false, false)
            .distinctUntilChanged()
            .onEach { refreshView() }
            .launchIn(coroutineScope)
    }

    override fun detach() {
        view = null

        // Cancels only the collector, keeping the scope usable for a later attach.
        coroutineScope.coroutineContext.cancelChildren()
    }

    override fun onClickItem(item: GeneralSettingsItem) {
        // Clicks arriving after detach are ignored.
        val view = this.view ?: return
        when (item) {
            GeneralSettingsItem.ProductList -> {
                view.showMyProducts()
            }
            GeneralSettingsItem.UserAccount -> {
                view.showUserAccount()
            }
            GeneralSettingsItem.ProductUpdate -> {
                view.showProductUpdate()
            }
            GeneralSettingsItem.Help -> {
                view.showHelp()
            }
            GeneralSettingsItem.AppRating -> {
                view.showAppRating()
            }
            GeneralSettingsItem.About -> {
                view.showAbout()
            }
            // This MVP view has no bug-report screen (GeneralSettingsActivity opens it itself).
            GeneralSettingsItem.BugReport -> Unit
        }
    }

    /**
     * Rebuilds the whole list in fixed order: with no configured devices it is UserAccount, Help,
     * About; with devices and rating enabled it is ProductList, UserAccount, ProductUpdate, Help,
     * AppRating, About.
     */
    private fun refreshView() {
        val view = this.view ?: return
        val appRatingEnabled: Boolean =
            remoteConfigManager.getBoolean("rating_settings_button_enabled")

        // Reads the current device list directly; the observed availability value only triggers
        // the rebuild.
        val blazeProductsAvailable = topologyManager.configuredDevices.isNotEmpty()

        val items = buildList<GeneralSettingsItem> {
            if (blazeProductsAvailable) {
                add(GeneralSettingsItem.ProductList)
            }
            add(GeneralSettingsItem.UserAccount)
            if (blazeProductsAvailable) {
                add(GeneralSettingsItem.ProductUpdate)
            }
            add(GeneralSettingsItem.Help)
            if (appRatingEnabled && blazeProductsAvailable) {
                add(GeneralSettingsItem.AppRating)
            }
            add(GeneralSettingsItem.About)
        }

        view.setup(items = items)
    }
}
