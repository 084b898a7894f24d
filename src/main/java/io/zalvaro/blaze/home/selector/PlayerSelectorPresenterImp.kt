/*
 * Drives the home player selector. On attach it fills the view once with available player states,
 * unavailable systems and setup devices, then keeps the view current from several streams launched
 * in one worker scope. Topology events trigger leaderless-group checks and unavailable-system
 * refreshes, and group-state events update or remove single players. A combined availability and
 * update stream redirects to the installation-lost screen once the system is unavailable outside
 * an update flow. Detach clears the view and cancels the running streams, so attach must run again
 * before updates resume.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.common.product.getProductFamily
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemFullyAvailable
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopologyAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class PlayerSelectorPresenterImp(
    private val topologyManager: TopologyManager,
    private val deviceManager: DeviceManager,
    private val updateManager: UpdateManager,
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
    private val getDevicesInSetupModeUseCase: GetDevicesInSetupModeUseCase,
    private val installationManager: InstallationManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerSelectorPresenter {
    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.Selector.PlayerSelectorPresenterImp"
        /**
         * Lives in the companion, so it is shared by every presenter instance. The leader warning
         * is shown at most once, until a check finds no leaderless group and resets this flag.
         */
        private var warnedUserAboutMissingGroupLeader = false
    }

    private var view: PlayerSelectorView? = null

    /**
     * The scope outlives attach and detach. Only its children are cancelled, so it can be reused
     * by the next attach.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher)

    // -------------
    // - Lifecycle
    // -------------

    override fun attach(view: PlayerSelectorView) {
        this.view = view
        refreshSelector()
        // The 5-second debounce collapses a burst of topology events into one leader check once
        // the topology settles.
        topologyManager.observe.asFlow()
            .debounce(5.seconds)
            .onEach { onCheckForMissingGroupLeader() }
            .launchIn(coroutineScope)

        coroutineScope.launch {
            // Gives the topology time to load before availability is judged, so a cold start does
            // not redirect at once.
            delay(5.seconds) // grace period
            topologyManager.observeTopologyAvailability(
                updateTimeout = 5.seconds
            ).combine(updateManager.observeState()) { topology, update -> topology to update}
                .takeWhile { (systemAvailable, updateState) ->
                    systemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
                }
                .collect()
            Timber.tag(TAG).i("Topology is empty, redirecting to the empty state screen")
            // Reads the field rather than the attach parameter, because detach may have cleared it
            // during the delay.
            this@PlayerSelectorPresenterImp.view?.showInstallationLost()
        }

        groupStateManager.observe.asFlow()
            .filterIsInstance<GroupStateManager.Event.SelectorStateEvent>()
            .onEach { refreshGroupState(it) }
            .launchIn(coroutineScope)
        // The join result is awaited but not used.
        coroutineScope.launch { installationManager.joinAvailableInstallation().awaitResult() }

        getDevicesInSetupModeUseCase.flow()
            .onEach(view::setSetupDevices)
            .launchIn(coroutineScope)

        // Only device add and remove events matter here. The 1-second debounce batches several of
        // them into one refresh of unavailable systems.
        topologyManager.observe.asFlow()
            .filter { it is DeviceAdded || it is DeviceRemoved }
            .debounce(1.seconds)
            .onEach { refreshUnavailableSystems() }
            .launchIn(coroutineScope)
    }

    override fun detach() {
        this.view = null
        // cancelChildren is used instead of cancel, so the scope stays active for a later attach.
        coroutineScope.coroutineContext.cancelChildren()
    }

    // -----------
    // - Actions
    // -----------

    override fun onPlayerClick(playerNodeId: UUID) {
        view?.showPlayer(playerNodeId)
    }

    override fun onPlayerOptionClick(playerNodeId: UUID, action: GroupState.Selector.Action) {
        when (action) {
            GroupState.Selector.Action.None -> {}
            GroupState.Selector.Action.ShowPlayer ->
                onPlayerClick(playerNodeId = playerNodeId)
            GroupState.Selector.Action.OpenGroupManager ->
                view?.showGroupingMenu(playerNodeId)
            is GroupState.Selector.Action.GroupManagerDisabled ->
                view?.showGroupingUnsupportedToast(action.sourceName)
        }
    }

    override fun onPlayerCoverClick(playerNodeId: UUID) {
        // Looks up the group's active source by the player node id. A Spotify Connect source opens
        // the external app instead of the player screen.
        val sourceState = sourceManager.activeSourceByGroup.get(playerNodeId)
        val sourceType = sourceState?.info?.type
        if (sourceType == Source.Type.SpotifyConnect) {
            view?.showSpotifyApp()
            return
        }
        onPlayerClick(playerNodeId)
    }

    override fun onUnavailableSystemClick(systemId: UUID) {
        val view = view ?: return
        val system = topologyManager.systems[systemId] ?: return
        view.showUnavailableSystemTroubleshoot(system.getProductFamily())
    }

    override fun onDeviceSetupClick(serial: String) {
        val view = view ?: return
        // A serial already known to the IP device manager picks the IP setup flow. Any other
        // serial goes to the meta setup flow.
        val isIpDevice = deviceManager.devices.values.any { it.serial == serial }
        if (isIpDevice) {
            view.showIPCSetupFlow(serial)
        } else {
            view.showMetaSetupFlow(serial)
        }
    }

    override fun onSetupClick() {
        view?.showSetupFlow()
    }

    // -----------
    // - Helpers
    // -----------
    private fun onCheckForMissingGroupLeader() {
        // A group is faulty when none of its systems that are present in the topology is a leader.
        // Absent systems are dropped first, so a group with no present systems also counts as
        // faulty, because none() on an empty list is true.
        val faultyGroups = topologyManager.configuredGroups.values.filter  { group ->
            group.systemIds.mapNotNull { systemId ->
                topologyManager.systems[systemId]
            }.none { system ->
                system.isGroupLeader
            }
        }
        if (faultyGroups.isNotEmpty()) {
            faultyGroups.forEach {
                Timber.tag(TAG).i("Group ${it.id} is leaderless",)
            }
            // The warning needs an attached view and no earlier warning. Otherwise only the log
            // lines above are written.
            if (view != null && !warnedUserAboutMissingGroupLeader) {
                view?.showGroupLeaderMissing()
                warnedUserAboutMissingGroupLeader = true
            }
        } else {
            warnedUserAboutMissingGroupLeader = false
        }
    }

    private fun refreshGroupState(event: GroupStateManager.Event.SelectorStateEvent) {
        // The takeIf yields null when the state is missing or the group is not considered
        // available. Both cases remove the player from the view.
        val state = groupStateManager.groupSelectorStates[event.groupId]
            .takeIf { isGroupConsideredAvailable(topologyManager, it?.groupId ?: return@takeIf false) }
         if (state == null) {
            view?.removePlayer(event.groupId)
        } else {
            view?.updatePlayerState(state)
        }

    }

    private fun refreshUnavailableSystems() {
        view?.setUnavailableSystems(unavailableSystems(topologyManager))
    }

    private fun refreshSelector() {
        view?.setupView(
            playerStates = availablePlayerStates(groupStateManager),
            unavailableSystems = unavailableSystems(topologyManager),
            setupDevices = getDevicesInSetupModeUseCase()
        )
    }


    private fun availablePlayerStates(groupStateManager: GroupStateManager): List<GroupState.Selector> {
        // Keeps only the states whose group passes the availability rule, and drops every other
        // map entry.
        return groupStateManager.groupSelectorStates.mapNotNull { (groupId, state) ->
            return@mapNotNull state.takeIf { isGroupConsideredAvailable(topologyManager, groupId) }
        }
    }

    /**
     * Iterates configuredSystems, not the present systems, so a configured system that fails the
     * availability test is reported as unavailable.
     */
    private fun unavailableSystems(topologyManager: TopologyManager): List<System> {
        return topologyManager.configuredSystems.values.mapNotNull { system ->
            system.takeIf { !isSystemConsideredAvailable(topologyManager, system) }
        }
    }

    /**
     * A group missing from the configured groups is unavailable. Only a group with exactly one
     * present system is tested further. With zero or two or more present systems, singleOrNull
     * gives null and the group counts as available. For example, a group of two present systems
     * returns true, while a single amplifier that is not fully available returns false.
     */
    private fun isGroupConsideredAvailable(topologyManager: TopologyManager, groupId: UUID): Boolean {
        val group = topologyManager.configuredGroups[groupId] ?: return false
        val availableSystemIds = group.systemIds.mapNotNull {topologyManager.systems[it] }
        return availableSystemIds.singleOrNull()
            ?.let { isSystemConsideredAvailable(topologyManager, it) }
            ?: true
    }

    private fun isSystemConsideredAvailable(topologyManager: TopologyManager, system: System): Boolean =
        system.getProductType() as? ProductType.Amplifier == null || (topologyManager.isSystemFullyAvailable(system))
}
