/*
 * Drives the empty player-selector screen. attach stores the view, seeds it with the devices in
 * setup mode, and starts three jobs on one scope: join an available installation, wait for the
 * topology and then route to a controller or the selector, and stream setup-device updates. detach
 * clears the view and cancels those jobs. The click handlers act only while a view is attached.
 */
package io.zalvaro.blaze.home.selector.empty

import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopologyAvailability
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

internal class EmptyPlayerSelectorPresenterImp(
    private val installationManager: InstallationManager,
    private val topologyManager: TopologyManager,
    private val setupManager: BlazeSetupManager,
    private val getDevicesInSetupModeUseCase: GetDevicesInSetupModeUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : EmptyPlayerSelectorPresenter {

    /**
     * Lives as long as the presenter. detach cancels only its children, so the scope stays usable
     * and a later attach can launch again.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = dispatcher)

    private var view: EmptyPlayerSelectorView? = null

    override fun attach(view: EmptyPlayerSelectorView) {
        this.view = view
        // Gives the view the current list at once, before the flow below sends any updates.
        view.setupView(getDevicesInSetupModeUseCase.invoke())
        coroutineScope.launch {
            // The result is ignored, and this job runs apart from the topology wait below.
            installationManager.joinAvailableInstallation().awaitResult()
        }
        coroutineScope.launch {
            // Wait until the topology becomes available
            topologyManager
                .observeTopologyAvailability()
                .takeWhile { it.not() }
                .collect()
            // Runs once availability emits true, since takeWhile ends the collection at the first
            // true value; it also runs if the flow completes without ever emitting true.
            val groupIds = topologyManager.configuredGroups.keys
            // With exactly one configured group, e.g. keys {g1}, the controller for g1 opens; zero
            // groups, or two or more, show the selector.
            if (groupIds.size == 1) {
                view.showController(groupIds.first())
            } else {
                view.showSelector()
            }
        }
        // Runs in the same scope, so detach stops delivery; each emitted list goes to
        // setSetupDevices.
        getDevicesInSetupModeUseCase
            .flow()
            .onEach(view::setSetupDevices)
            .launchIn(coroutineScope)
    }

    override fun detach() {
        view = null
        // Cancels the jobs started in attach.
        coroutineScope.coroutineContext.cancelChildren()
    }

    override fun onClickSetup(deviceSerial: String?) {
        // Clicks after detach are ignored.
        val view = view ?: return

        // A null serial names no device, so the generic setup flow opens.
        if (deviceSerial == null) {
            view.showSetupFlow()
            return
        }
        // Devices known to the setup manager as unconfigured use the meta setup flow
        val isMetaFlow = setupManager.unconfiguredDeviceList.any { it.serialNumber() == deviceSerial }
        // Serials not in that list go to the IPC flow.
        if (isMetaFlow) {
            view.showMetaSetupFlow(deviceSerial)
        } else {
            view.showIpcSetupFlow(deviceSerial)
        }
    }

    override fun onClickTroubleshooting() {
        view?.showTroubleshooting()
    }

    override fun onClickSettings() {
        view?.showSettings()
    }
}
