/*
 * Backs the player selector screen by exposing lists of group states, devices awaiting setup,
 * unavailable systems and unavailable devices, and by turning clicks into one-shot navigation
 * commands. Click commands go through a single-slot channel and are merged with a warning stream
 * derived from the topology's missing-leader flow, so one collector of commands receives both. The
 * warn-once flag lives in SavedStateHandle, so it survives process recreation. The setup,
 * unavailable-system and unavailable-device lists start empty and are shared only while someone
 * collects them.
 */
package io.zalvaro.blaze.home.selector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.common.usecase.setup.GetDevicesInSetupModeUseCase
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.blaze.home.selector.domain.availableGroupStatesStateFlow
import io.zalvaro.blaze.home.selector.domain.setupDevicesFlow
import io.zalvaro.blaze.home.selector.domain.missingGroupLeadersFlow
import io.zalvaro.blaze.home.selector.domain.UnavailableDevicesUseCase
import io.zalvaro.blaze.home.selector.domain.unavailableSystemsFlow
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.installation.LegacyInstallationManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

@HiltViewModel
class PlayerSelectorViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
    private val setupModeUseCase: GetDevicesInSetupModeUseCase,
    private val historyManager: TopologyHistoryManager,
    private val installationManager: LegacyInstallationManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Backed by SavedStateHandle rather than a plain field, so the warning is not shown again
     * after the process is recreated. A missing key reads as false.
     */
    private var didWarnAboutMissingLeader: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_MISSING_LEADER_WARNING) ?: false
        set(value) {
            savedStateHandle[KEY_MISSING_LEADER_WARNING] = value
        }

    // Warns once while leaders are missing; the flag is reset once they are back.
    private val missingLeaderWarning = missingGroupLeadersFlow(topologyManager)
        .transform { hasMissingLeader ->
            if (!hasMissingLeader) {
                didWarnAboutMissingLeader = false
            } else if (!didWarnAboutMissingLeader) {
                didWarnAboutMissingLeader = true
                // A warning is emitted only on a switch into the missing state or on a first true
                // value. For example, the sequence true, true, false, true gives two warnings.
                emit(PlayerSelector.Command.ShowMissingLeaderWarning)
            }
        }

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends. If a second command arrives before the
     * collector takes the first, the older one is discarded and logged by this handler. Because
     * receiveAsFlow is used, each command reaches only one collector.
     */
    private val _commands = Channel<PlayerSelector.Command>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) {
        Timber.tag(TAG).w("Dropped command $it")
    }

    /**
     * The transform runs separately for each collector of commands, while the warn-once flag is
     * shared through the saved state.
     */
    val commands = merge(_commands.receiveAsFlow(), missingLeaderWarning)

    val availableGroupStates = availableGroupStatesStateFlow(
        viewModelScope,
        topologyManager,
        groupStateManager,
    )
    /**
     * WhileSubscribed(5.seconds) keeps the upstream running for five seconds after the last
     * subscriber leaves, for example across a configuration change, and then stops it. Until the
     * first emission, the value is an empty list.
     */
    val deviceToSetup = setupDevicesFlow(setupModeUseCase)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), emptyList())
    val unavailableSystems = unavailableSystemsFlow(topologyManager)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), emptyList())

    /**
     * Kept as a field because onClickUnavailableDevice reuses this same instance to wake devices.
     */
    private val unavailableDevicesUseCase = UnavailableDevicesUseCase(topologyManager, historyManager)

    val unavailableDevices = unavailableDevicesUseCase
        .unavailableDevicesFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), emptyList())

    fun onClickSettings() {
        viewModelScope.launch {
            _commands.send(PlayerSelector.Command.ShowGeneralSettings)
        }
    }

    fun onClickPlayer(groupId: UUID) {
        viewModelScope.launch {
            _commands.send(PlayerSelector.Command.ShowController(groupId))
        }
    }

    fun onClickCover(groupId: UUID) {
        viewModelScope.launch {
            // The lookup runs inside the coroutine, so it reads the active source at the moment
            // the coroutine executes. A group with no source, or with a type other than
            // SpotifyConnect, falls back to the controller.
            val sourceState = sourceManager.activeSourceByGroup[groupId]
            val sourceType = sourceState?.info?.type
            if (sourceType == Source.Type.SpotifyConnect) {
                _commands.send(PlayerSelector.Command.OpenSpotify)
            } else {
                _commands.send(PlayerSelector.Command.ShowController(groupId))
            }
        }
    }

    fun onClickPlayerAction(groupId: UUID, action: GroupState.Selector.Action) {
        // The None and ShowPlayer actions both open the controller through onClickPlayer.
        when (action) {
            GroupState.Selector.Action.None,
            GroupState.Selector.Action.ShowPlayer -> onClickPlayer(groupId)

            GroupState.Selector.Action.OpenGroupManager -> viewModelScope.launch {
                _commands.send(PlayerSelector.Command.ShowGroupManager(groupId))
            }

            is GroupState.Selector.Action.GroupManagerDisabled -> viewModelScope.launch {
                _commands.send(PlayerSelector.Command.ShowGroupManagerError(action.sourceName))
            }
        }
    }

    fun onClickSetup() {
        viewModelScope.launch {
            _commands.send(PlayerSelector.Command.ShowSetupFlow)
        }
    }

    fun onClickSetupDevice(deviceToSetup: PlayerSelector.DeviceToSetup) {
        val productType = deviceToSetup.productType
        // The command is chosen synchronously, before launching. With no systems yet and an
        // accessory product, the requirement screen is shown. If any system exists, or the product
        // is not an accessory, the normal device setup flow is used.
        val command = if (topologyManager.systems.isEmpty() && productType is ProductType.Accessory) {
            PlayerSelector.Command.ShowAccessorySetupRequirement(productType)
        } else {
            PlayerSelector.Command.ShowDeviceSetupFlow(
                deviceToSetup.serial,
                deviceToSetup.fromMeta,
            )
        }
        viewModelScope.launch {
            _commands.send(command)
        }
    }

    fun onClickUnavailableSystem(system: PlayerSelector.UnavailableSystem) {
        viewModelScope.launch {
            _commands.send(
                PlayerSelector.Command.ShowUnavailableSystemTroubleshoot(
                    system.id,
                    system.productType,
                )
            )
        }
    }

    fun onClickUnavailableDevice(device: PlayerSelector.UnavailableDevice) {
        when (device.status) {
            // WakingUp devices are not expected to be clickable, so a click on one only logs.
            PlayerSelector.UnavailableDevice.Status.WakingUp ->
                Timber.tag(TAG).w("Unexpected call to onClickUnavailableDevice: $device is busy")

            PlayerSelector.UnavailableDevice.Status.Error ->
                viewModelScope.launch {
                    _commands.send(
                        PlayerSelector.Command.ShowUnavailableDeviceTroubleshoot(
                            device.serial,
                        )
                    )
                }

            PlayerSelector.UnavailableDevice.Status.Idle ->
                viewModelScope.launch {
                    // An Idle device is woken through the use case, and no command is sent.
                    unavailableDevicesUseCase.wakeUpDevice(device.serial)
                }
        }
    }

    /**
     * Suspends the caller until the installation manager's joinAvailableInstallation returns, so
     * it must be called from a coroutine.
     */
    suspend fun awaitLegacyInstallation() {
        installationManager.joinAvailableInstallation()
    }

    companion object {
        private const val TAG = "Io.Dvlt.Selector.PlayerSelectorViewModel"
        /**
         * Changing this key makes any previously saved flag unreadable, so the warning could be
         * shown again.
         */
        private const val KEY_MISSING_LEADER_WARNING = "didWarnMissingLeader"
    }
}
