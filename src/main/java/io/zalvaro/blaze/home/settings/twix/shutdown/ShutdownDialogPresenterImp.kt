/*
 * Drives a shutdown/standby dialog for one topology node and runs the matching hardware command.
 * The running command for each node is kept in a map shared by all presenter instances, so a
 * dialog attached again to the same node shows the command's progress instead of starting a second
 * one. attach must be called first: it stores the view and node id, subscribes to any task already
 * running, and renders a state built from the node's devices. The click handlers start a command
 * only when the map has none for the node, and the entry is removed when the command terminates.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialog.ShutdownState
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialog.ShutdownState.GenericState
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableGroupDevices
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class ShutdownDialogPresenterImp(
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val resourcesProvider: ResourcesProvider
) : ShutdownDialogPresenter {

    private var view: ShutdownDialog? = null
    private var watcher: Disposable? = null
    private var targetNodeId = UUID(0, 0)

    /**
     * Recomputed on every read. The id is looked up as a single device first, then as a system,
     * then as a group; an unknown id gives an empty list.
     */
    private val devices: List<Device>
        get() = topologyManager.run {
            when {
                devices.containsKey(targetNodeId) -> listOfNotNull(devices[targetNodeId])
                systems.containsKey(targetNodeId) -> getAvailableSystemDevices(targetNodeId)
                groups.containsKey(targetNodeId) -> getAvailableGroupDevices(targetNodeId)
                else -> emptyList()
            }
        }

    private val state: ShutdownState
        get() {
            // Devices whose product type resolves to null are dropped, so a group of one Twix and
            // one unresolved device still yields TwixState. Two resolved types, even two Twix
            // devices, fall through to the generic state.
            val listProductTypes = devices.mapNotNull(Device::productType)
            return if (listProductTypes.size == 1 && listProductTypes.first() is ProductType.Twix) {
                ShutdownState.TwixState
            } else {
                val firstType = listProductTypes.firstOrNull()
                val productTypeName = firstType?.genericModelName.orEmpty()
                val title = resourcesProvider.getString(R.string.systemSettings_shutdown_popup_headline)
                // Only the first resolved type picks the wording. With no resolved types,
                // firstType is null, so the first description is used with no model name.
                val description = when(firstType) {
                    is ProductType.Diablo -> resourcesProvider.getString(R.string.systemSettings_shutdown_popup_description_2, productTypeName)
                    else -> resourcesProvider.getString(R.string.systemSettings_shutdown_popup_description_1, productTypeName)
                }
                GenericState(productTypeName, title, description)
            }
        }

    override fun attach(view: ShutdownDialog, targetNodeId: UUID) {
        this.view = view
        this.targetNodeId = targetNodeId
        // A task started by another presenter for this node is cached, so this new observer still
        // gets its completion or error, and onSubscribe marks the view as shutting down.
        val ongoingShutdownTask = ShutdownDialogPresenterImp.ongoingShutdownTasks[targetNodeId]
        if(ongoingShutdownTask != null) {
            ongoingShutdownTask.observeOn(AndroidSchedulers.mainThread()).subscribe(ShutdownObserver())
        } else {
            view.setIsShuttingDown(false)
        }
        view.updateView(state)
    }

    override fun detach() {
        view = null
        // Only the most recent subscription is held, so only that one is disposed; the map entry
        // stays until the command terminates.
        watcher?.dispose()
    }

    override fun onClickShutdown() {
        // Ignores repeated taps, and taps in another dialog for the same node, while either
        // command is running there.
        if(ongoingShutdownTasks.containsKey(targetNodeId)) {
            return
        }
        shutdownTarget(targetNodeId)
    }

    private fun shutdownTarget(targetId: UUID) {
        // cache() runs the command once and replays its result to later observers. doOnTerminate
        // runs after observeOn on the main thread, so its removal is posted behind the put below.
        val shutdownMessage = hardwareManager.shutdown(targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { ShutdownDialogPresenterImp.ongoingShutdownTasks.remove(targetId) }
            .cache()
        shutdownMessage.subscribe(ShutdownObserver())
        ShutdownDialogPresenterImp.ongoingShutdownTasks[targetId] = shutdownMessage
    }

    override fun onClickStandby() {
        if(ongoingShutdownTasks.containsKey(targetNodeId)) {
            return
        }
        standByTarget(targetNodeId)
    }

    /**
     * Uses the same map as shutdownTarget, so a running standby also blocks shutdown and the
     * reverse.
     */
    private fun standByTarget(targetId: UUID) {
        val shutdownMessage = hardwareManager.standBy(targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { ShutdownDialogPresenterImp.ongoingShutdownTasks.remove(targetId) }
            .cache()
        shutdownMessage.subscribe(ShutdownObserver())
        ShutdownDialogPresenterImp.ongoingShutdownTasks[targetId] = shutdownMessage
    }

    /**
     * State is read again when the command ends, so the toast reflects the topology at that
     * moment.
     */
    private inner class ShutdownObserver : CompletableObserver {
        override fun onSubscribe(disposable: Disposable) {
            watcher = disposable
            view?.setIsShuttingDown(true)
        }

        override fun onComplete() {
            view?.showSuccessToast(state)
        }

        override fun onError(e: Throwable) {
            view?.setIsShuttingDown(false)
            view?.showErrorToast(state)
        }
    }

    companion object {
        private val ongoingShutdownTasks = mutableMapOf<UUID, Completable>()

    }


}
