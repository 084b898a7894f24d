/*
 * Drives the system settings screen by merging eight section use cases into one ordered section
 * list, exposing a warning toast state, and turning view events into navigation commands or
 * background requests. Each section flow becomes a StateFlow seeded with its use case's current
 * synchronous value, so the merged list has content before any flow emits. Clicks that open
 * screens or popups become Command values, sent through a one-slot channel that the view drains.
 * Device actions and toggles are launched on requestScope instead. The view can also suspend on
 * awaitSystemLoss, which returns once the system has gone away and no update flow is showing.
 */
package io.zalvaro.blaze.home.settings.system

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.dagger.module.MainDispatcher
import io.zalvaro.blaze.home.settings.system.domain.AdvancedSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.AudioSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.DualAmplifierUseCase
import io.zalvaro.blaze.home.settings.system.domain.InputSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.NetworkSettingsSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.ProductInfoSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.StereoSectionsUseCase
import io.zalvaro.blaze.home.settings.system.domain.SystemInfoSectionUseCase
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsSection
import io.zalvaro.blaze.home.settings.system.domain.WarningToast
import io.zalvaro.blaze.home.settings.system.domain.WarningToastUseCase
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every use case is injected ready to use; the view model never picks a system for them, and
 * systemId is only used for logging, the name lookup and awaitSystemLoss.
 */
class SystemSettingsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    private val systemInfoSectionUseCase: SystemInfoSectionUseCase,
    private val stereoSectionsUseCase: StereoSectionsUseCase,
    private val dualAmplifierUseCase: DualAmplifierUseCase,
    private val inputSettingsSectionUseCase: InputSettingsSectionUseCase,
    private val audioSettingsSectionUseCase: AudioSettingsSectionUseCase,
    private val advancedSettingsSectionUseCase: AdvancedSettingsSectionUseCase,
    private val networkSettingsSectionUseCase: NetworkSettingsSectionUseCase,
    private val productInfoSectionUseCase: ProductInfoSectionUseCase,
    private val warningToastUseCase: WarningToastUseCase,
    savedStateHandle: SavedStateHandle,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Calls that write to the system are launched here rather than in viewModelScope, on the
     * injected main dispatcher; onEvent never joins or cancels these jobs.
     */
    private val requestScope = workerCoroutineScope(dispatcher = mainDispatcher)

    /**
     * Read once from the SavedStateHandle at construction; systemName and awaitSystemLoss both
     * look the system up by this id.
     */
    private val systemId: UUID = savedStateHandle.systemId.orEmpty()

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends; if the view has not received a pending
     * command before the next one arrives, the older one is discarded and logged here. For
     * example, Back followed quickly by Equalizer with no receiver in between leaves only
     * EqualizerScreen to be delivered.
     */
    private val _commands = Channel<SystemSettingsView.Command>(1, BufferOverflow.DROP_OLDEST) {
        Timber.i("Dropped command: $it")
    }
    /**
     * Exposed as a ReceiveChannel so the view can only take commands, and each command reaches a
     * single receiver.
     */
    val commands: ReceiveChannel<SystemSettingsView.Command> get() = _commands

    /**
     * Recomputed on every read; yields an empty string when the topology has no system under
     * systemId or that system's name is null.
     */
    val systemName: String
        get() = topologyManager.systems[systemId]?.name.orEmpty()

    /**
     * Sections appear in the order of the flows list: system info, stereo, dual amplifier, input,
     * audio, advanced, network, product info.
     */
    val items: StateFlow<List<SystemSettingsSection>>

    val warningToastState: StateFlow<WarningToast?>

    init {
        // Each use case is invoked synchronously here for its initial value, and
        // SharingStarted.Eagerly starts collecting its flow in viewModelScope straight away.
        val flows = listOf(
            systemInfoSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = systemInfoSectionUseCase(),
            ),
            stereoSectionsUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = stereoSectionsUseCase(),
            ),
            dualAmplifierUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = dualAmplifierUseCase(),
            ),
            inputSettingsSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = inputSettingsSectionUseCase(),
            ),
            audioSettingsSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = audioSettingsSectionUseCase(),
            ),
            advancedSettingsSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = advancedSettingsSectionUseCase(),
            ),
            networkSettingsSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = networkSettingsSectionUseCase(),
            ),
            productInfoSectionUseCase.flow().stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = productInfoSectionUseCase(),
            ),
        )
        // Built from each StateFlow's current value, so items is not empty while combine has yet
        // to emit. For example, one system info section, two stereo sections and none elsewhere
        // give an initial list of three.
        val initial = buildList { flows.forEach { addAll(it.value) } }
        // combine re-emits whenever any one section flow changes, passing the latest value of
        // every flow in list order. The lambda flattens them, so a change in one use case rebuilds
        // the whole list while keeping every section's position.
        items = combine(flows) { lists -> buildList { lists.forEach { addAll(it) } } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initial)

        // WhileSubscribed(5000) stops collecting the use case flow five seconds after the last
        // subscriber leaves and restarts it on the next subscription; before the first emission,
        // the value is the use case's synchronous result.
        warningToastState = warningToastUseCase.warningToastFlow().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = warningToastUseCase(),
        )

        Timber.i("Initialized for system $systemId")
    }

    /**
     * All handling runs inside a viewModelScope coroutine, so the method returns at once. Events
     * carrying an id or product family forward it unchanged into the matching command.
     */
    fun onEvent(event: SystemSettingsView.Event) {
        Timber.i("Received event: $event")
        viewModelScope.launch {
            when (event) {
                SystemSettingsView.Event.Click.ADHCalibration -> {
                    // Like every emitCommand call here, this launches a further coroutine to do
                    // the send.
                    emitCommand(SystemSettingsView.Command.ADHCalibrationScreen)
                }
                SystemSettingsView.Event.Click.RenderingModes -> {
                    emitCommand(SystemSettingsView.Command.RenderingModesScreen)
                }
                SystemSettingsView.Event.Click.AmplifierConfiguration -> {
                    emitCommand(SystemSettingsView.Command.AmplifierConfigurationScreen)
                }
                SystemSettingsView.Event.Click.Assistants -> {
                    emitCommand(SystemSettingsView.Command.AssistantScreen)
                }
                SystemSettingsView.Event.Click.Back -> {
                    // Back only asks the view to dismiss through the command channel.
                    emitCommand(SystemSettingsView.Command.Dismiss)
                }
                SystemSettingsView.Event.Click.Balance -> {
                    emitCommand(SystemSettingsView.Command.BalanceScreen)
                }
                is SystemSettingsView.Event.Click.Bluetooth -> {
                    // The Bluetooth event's source id selects which source screen opens.
                    emitCommand(SystemSettingsView.Command.BluetoothSourceScreen(event.sourceId))
                }
                SystemSettingsView.Event.Click.Connectors -> {
                    emitCommand(SystemSettingsView.Command.ConnectorsScreen)
                }
                SystemSettingsView.Event.Click.CreateDuo -> {
                    emitCommand(SystemSettingsView.Command.CreateDuoScreen)
                }
                is SystemSettingsView.Event.Click.DeviceIdentify -> {
                    // Fire and forget: the identify request is not awaited, and any result is not
                    // reported back through commands.
                    requestScope.launch { stereoSectionsUseCase.identifyDevice(event.deviceId) }
                }
                is SystemSettingsView.Event.Click.DeviceSettings -> {
                    emitCommand(SystemSettingsView.Command.DeviceSettingsScreen(event.deviceId))
                }
                SystemSettingsView.Event.Click.DisplaySettings -> {
                    emitCommand(SystemSettingsView.Command.DisplaySettings)
                }
                SystemSettingsView.Event.Click.Equalizer -> {
                    emitCommand(SystemSettingsView.Command.EqualizerScreen)
                }
                SystemSettingsView.Event.Click.LedBehavior -> {
                    emitCommand(SystemSettingsView.Command.LedBehaviorScreen)
                }
                SystemSettingsView.Event.Click.NetworkStatus -> {
                    emitCommand(SystemSettingsView.Command.NetworkStatusScreen)
                }
                SystemSettingsView.Event.Click.NetworkInterfaces -> {
                    emitCommand(SystemSettingsView.Command.NetworkInterfaceScreen)
                }
                SystemSettingsView.Event.Click.OnlineSources -> {
                    emitCommand(SystemSettingsView.Command.OnlineSourcesScreen)
                }
                SystemSettingsView.Event.Click.PowerModes -> {
                    emitCommand(SystemSettingsView.Command.PowerModeScreen)
                }
                is SystemSettingsView.Event.Click.ProductInfo -> {
                    emitCommand(SystemSettingsView.Command.ProductInfoScreen(event.deviceId))
                }
                is SystemSettingsView.Event.Click.ProductTips -> {
                    emitCommand(SystemSettingsView.Command.ProductTipsScreen(event.productFamily))
                }
                is SystemSettingsView.Event.Click.RoomCorrection -> {
                    emitCommand(SystemSettingsView.Command.RoomCorrectionScreen(event.deviceId))
                }
                SystemSettingsView.Event.Click.SamSetting -> {
                    emitCommand(SystemSettingsView.Command.SamScreen)
                }
                SystemSettingsView.Event.Click.Standby -> {
                    // Standby and Shutdown map to popup commands rather than screens; the request
                    // itself is not issued from here.
                    emitCommand(SystemSettingsView.Command.StandbyPopup)
                }
                SystemSettingsView.Event.Click.Shutdown -> {
                    emitCommand(SystemSettingsView.Command.ShutdownPopup)
                }
                SystemSettingsView.Event.Click.SoftwareLicenses -> {
                    emitCommand(SystemSettingsView.Command.SoftwareLicenseScreen)
                }
                SystemSettingsView.Event.Click.SourceLatency -> {
                    emitCommand(SystemSettingsView.Command.SourceLatencyScreen)
                }
                SystemSettingsView.Event.Click.SourceSettings -> {
                    emitCommand(SystemSettingsView.Command.SourceSettingsScreen)
                }
                SystemSettingsView.Event.Click.SystemLatency -> {
                    emitCommand(SystemSettingsView.Command.SystemLatencyScreen)
                }
                SystemSettingsView.Event.Click.SplitSystem -> {
                    emitCommand(SystemSettingsView.Command.SystemSplitScreen)
                }
                SystemSettingsView.Event.Click.SwapStereoChannels -> {
                    // Launched on requestScope like the toggles; nothing in this view model
                    // follows its result.
                    requestScope.launch { stereoSectionsUseCase.swapChannels() }
                }
                SystemSettingsView.Event.Click.SystemName -> {
                    emitCommand(SystemSettingsView.Command.SystemNamingScreen)
                }
                is SystemSettingsView.Event.Click.TwixOrientation -> {
                    emitCommand(SystemSettingsView.Command.TwixOrientationScreen(event.deviceId))
                }
                is SystemSettingsView.Event.Toggle.LEDs -> {
                    // The switch's new position, event.isActive, is passed straight through; the
                    // view model keeps no copy of it.
                    requestScope.launch { advancedSettingsSectionUseCase.setLedMode(event.isActive) }
                }
                is SystemSettingsView.Event.Toggle.NightMode -> {
                    // Night mode, its overlay, neutral mode and room adaptation all go to the
                    // audio use case, each as its own coroutine on requestScope.
                    requestScope.launch { audioSettingsSectionUseCase.toggleNightMode(event.isActive) }
                }
                is SystemSettingsView.Event.Toggle.NightModeOverlay -> {
                    requestScope.launch { audioSettingsSectionUseCase.setNightModeOverlay(event.isActive) }
                }
                is SystemSettingsView.Event.Toggle.NeutralMode -> {
                    requestScope.launch { audioSettingsSectionUseCase.setNeutralMode(event.isActive) }
                }
                is SystemSettingsView.Event.Toggle.PhysicalAutoSwitch -> {
                    // Auto switch is set per source, so both the source id and the new state are
                    // forwarded.
                    requestScope.launch {
                        advancedSettingsSectionUseCase.setAutoSwitch(event.sourceId, event.isActive)
                    }
                }
                is SystemSettingsView.Event.Toggle.RoomAdaptation -> {
                    requestScope.launch {
                        audioSettingsSectionUseCase.toggleRoomAdaptation(event.isActive)
                    }
                }
            }
        }
    }

    /**
     * Not a suspend function, so it can be called from any branch. The send runs in its own
     * viewModelScope coroutine, and thanks to DROP_OLDEST it never waits for a receiver.
     */
    private fun emitCommand(command: SystemSettingsView.Command) {
        Timber.i("Emitting command: $command")
        viewModelScope.launch { _commands.send(command) }
    }

    // Suspends until the system is unavailable and no update flow is being presented
    suspend fun awaitSystemLoss() {
        // Pairs the latest availability with the latest update state, and the flow ends at the
        // first pair that fails the predicate. Tracing pairs: (true, any state) keeps waiting;
        // (false, PresentingUpdateFlow) keeps waiting; (false, any other state) stops the flow, so
        // collect returns and the caller resumes. If both upstream flows complete before that
        // happens, collect also returns.
        combine(
            topologyManager.observeSystemAvailability(systemId),
            updateManager.observeState(),
        ) { systemAvailable, updateState -> systemAvailable to updateState }
            .takeWhile { (systemAvailable, updateState) ->
                systemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
            }.collect()
    }
}
