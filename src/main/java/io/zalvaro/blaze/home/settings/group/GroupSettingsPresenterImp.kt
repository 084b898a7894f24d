/*
 * Builds the row list for one group's systems from TopologyManager and pushes it to the attached
 * screen. attach stores the screen and group id, renders once right away, then renders again after
 * topology changes settle. detach clears the screen and disposes the subscriptions. refreshView
 * reads the shared view and groupId fields, so it does nothing once detached.
 */
package io.zalvaro.blaze.home.settings.group

import io.zalvaro.blaze.common.resources.drawable.getSystemIllustration
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemFullyAvailable
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class GroupSettingsPresenterImp(private val topologyManager: TopologyManager) : GroupSettingsPresenter {

    private var view: GroupSettingsScreen? = null
    /**
     * Replaced by every attach before refreshView reads it.
     */
    private var groupId: UUID = UUID(0L, 0L)

    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: GroupSettingsScreen, groupId: UUID) {
        this.view = view
        this.groupId = groupId
        refreshView()
        // Debounce folds topology emissions that arrive less than 200 ms apart into one refresh
        // after the quiet gap; observeOn moves that refresh onto the main thread because it calls
        // into the screen.
        watchers += topologyManager.observe
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshView() }
    }

    override fun detach() {
        this.view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onSelectedSystem(systemId: UUID) {
        view?.goToSystemSettingsPage(systemId)
    }

    private fun refreshView() {
        val view = this.view ?: return
        val group = topologyManager.groups[groupId]
        // An unknown group yields an empty list, and ids missing from topologyManager.systems are
        // dropped: ids [a, b, c] with b absent give rows for a and c, in that order.
        val systems = group?.systemIds
            .orEmpty()
            .mapNotNull { systemId ->
                topologyManager.systems[systemId]
            }
        val productList = systems.map { system ->
            val systemId = system.id
            GroupSystemState(
                systemId = systemId,
                systemName = system.name,
                nodeIcon = topologyManager.getSystemIllustration(systemId),
                showWarning = !topologyManager.isSystemFullyAvailable(systemId),
            )
        }
        view.setGroupSystemList(productList)
    }

}
