/*
 * Drives the device-selection screen from the setup manager's state and from the topology. On
 * attach it renders a snapshot, then combines the stream of device lists with a stream that says
 * whether accessory setup is allowed, and re-renders on each combined emission. Detach drops the
 * view and disposes the subscriptions. The button handlers either pass the chosen serial to the
 * setup manager, or finish setup before sending the screen to another flow.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionScreen
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class IPCDeviceSelectionPresenterImp(
    private val topologyManager: TopologyManager,
    private val ipcSetupManager: IPCSetupManager) : IPCDeviceSelectionPresenter {

    override fun attach(view: IPCDeviceSelectionScreen) {
        this.view = view

        val state = ipcSetupManager.state

        // The presenter renders and observes only when the manager is already in device selection;
        // in any other state, attach adds no subscription.
        if(state !is IPCSetupManager.State.SelectDeviceToSetup) return

        view.setState(state.setupDeviceList, topologyManager.configuredDevices.size, accessorySetupAllowed(topologyManager))

        val watchSetupResult = ipcSetupManager.observeState
            .observeOn(AndroidSchedulers.mainThread())
            .ofType(IPCSetupManager.State.SelectDeviceToSetup::class.java)
            .map { it.setupDeviceList }

        // startWith seeds this stream, so combineLatest can emit as soon as the first device list
        // arrives without waiting for a topology change; distinctUntilChanged then drops repeats
        // of the same flag.
        val watchAccessoriesAllowed = topologyManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .map { accessorySetupAllowed(topologyManager) }
            .startWith(accessorySetupAllowed(topologyManager))
            .distinctUntilChanged()

        watchers.add(Observable.combineLatest(watchSetupResult, watchAccessoriesAllowed,
            BiFunction<List<SetupDevice>, Boolean, Pair<List<SetupDevice>, Boolean>> { setupResult, accessorySetupAllowed -> Pair(setupResult, accessorySetupAllowed) })
            .subscribe {
                // The configured device count is read fresh on each emission instead of being
                // carried in the combined pair.
                view.setState(it.first, topologyManager.configuredDevices.size, it.second)
            })
    }

    /**
     * Accessory setup is allowed only when at least one group is configured, so an empty
     * configuredGroups gives false.
     */
    private fun accessorySetupAllowed(topologyManager: TopologyManager): Boolean {
        return topologyManager.configuredGroups.isNotEmpty()
    }

    override fun detach() {
        view = null

        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onSelectedDevice(serialNumber: String) {
        ipcSetupManager.setDeviceToSetup(serialNumber)
    }

    override fun onSelectedLegacyDevice() {
        val screen = view ?: return
        ipcSetupManager.finish()

        screen.showLegacySetupFlow()
    }

    override fun onClickResetSetup() {
        val screen = view ?: return
        ipcSetupManager.finish()

        screen.resetSetupFlow()
    }

    override fun onClickHelp() {
        val screen = view ?: return
        screen.showHelpPage()
    }

    override fun onClickTroubleshooting() {
        val screen = view ?: return
        screen.showTroubleshooting()
    }

    private val watchers = mutableListOf<Disposable>()

    private var view : IPCDeviceSelectionScreen? = null

}
