/*
 * ViewModel for the accessory settings screen. Sections come from the use case as a StateFlow, and
 * UI events become either one-shot commands sent through a single-slot channel or suspending
 * use-case calls launched in viewModelScope. The accessory type is resolved once, at construction,
 * from the host device's product family. awaitDeviceLoss lets a caller suspend until the host
 * device drops out of the topology while no update flow is being presented.
 */
package io.zalvaro.blaze.home.settings.accessory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsSection
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsUseCase
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import javax.inject.Inject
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

class AccessorySettingsViewModel @Inject constructor(
    private val accessorySettingsUseCase: AccessorySettingsUseCase,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Capacity 1 with DROP_OLDEST means send never suspends. If two commands arrive before the
     * screen receives one, the older is replaced and logged by the undelivered-element callback,
     * so only the latest navigation survives.
     */
    private val _commands = Channel<AccessorySettingsScreen.Command>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) { command ->
        Timber.i("Dropped command: $command")
    }

    /**
     * Evaluated once during construction. If the host device is not yet in topologyManager.devices
     * at that moment, the type stays UNKOWN for this ViewModel's lifetime.
     */
    val viewType: AccessorySettingsScreen.AccessoryType = getAccessoryType()
    /**
     * Eager sharing starts collecting immediately, and the initial value comes from invoking the
     * use case synchronously, so the screen has sections before the flow's first emission.
     */
    val items: StateFlow<List<AccessorySettingsSection>> = accessorySettingsUseCase.flow().stateIn(viewModelScope, SharingStarted.Eagerly, accessorySettingsUseCase())
    val commands: ReceiveChannel<AccessorySettingsScreen.Command> = _commands

    /**
     * Re-read from saved state on every access rather than cached; orEmpty supplies the fallback
     * when no device id argument was passed.
     */
    private val hostId: UUID
        get() = savedStateHandle.deviceId.orEmpty()

    /**
     * Click events map to commands for the screen to act on, while setting changes launch a
     * coroutine per event and return without waiting for the use case to finish.
     */
    fun handleEvent(event: AccessorySettingsScreen.Event) {
        Timber.i("Received event: $event")
        when (event) {
            is AccessorySettingsScreen.Event.LatencyClicked -> {
                emitCommand(AccessorySettingsScreen.Command.GoToLatencyScreen)
            }

            is AccessorySettingsScreen.Event.NetworkStatusClicked -> {
                emitCommand(AccessorySettingsScreen.Command.GoToNetworkStatusScreen)
            }

            is AccessorySettingsScreen.Event.NetworkInterfaceClicked -> {
                emitCommand(AccessorySettingsScreen.Command.GoToNetworkInterfaceScreen)
            }

            is AccessorySettingsScreen.Event.ProductInfoClicked -> {
                emitCommand(AccessorySettingsScreen.Command.GoToProductInfoScreen)
            }

            is AccessorySettingsScreen.Event.ShutdownClicked -> {
                emitCommand(AccessorySettingsScreen.Command.DisplayShutdownPopup)
            }

            is AccessorySettingsScreen.Event.ActiveInputChanged -> {
                viewModelScope.launch {
                    accessorySettingsUseCase.setActiveInput(event.inputMode)
                }
            }
            is AccessorySettingsScreen.Event.InputAutoSwitchChanged -> {
                viewModelScope.launch {
                    accessorySettingsUseCase.setAutoSwitch(event.input, event.isAutoSwitchActive)
                }
            }

            is AccessorySettingsScreen.Event.OpticalAutoSwitchToggled -> {
                viewModelScope.launch {
                    accessorySettingsUseCase.setOpticalAutoSwitch(event.sourceId, event.enabled)
                }
            }

            is AccessorySettingsScreen.Event.InputSensitivityChanged -> {
                viewModelScope.launch {
                    accessorySettingsUseCase.setInputSensitivity(event.input, event.sensitivity)
                }
            }

            is AccessorySettingsScreen.Event.ConnectedSpeakerInfoClicked -> {
                // This click shows a snackbar instead of navigating.
                emitCommand(AccessorySettingsScreen.Command.ShowSnackBar)
            }
        }
    }

    /**
     * The send runs in viewModelScope, so a command emitted while the ViewModel is being cleared
     * may be cancelled and never delivered.
     */
    private fun emitCommand(command: AccessorySettingsScreen.Command) {
        Timber.i("Emitting command: $command")
        viewModelScope.launch {
            _commands.send(command)
        }
    }

    /**
     * A device missing from the topology and a family other than Manolo or Aerobase both yield
     * UNKOWN.
     */
    private fun getAccessoryType(): AccessorySettingsScreen.AccessoryType {
        val device = topologyManager.devices[hostId] ?: return AccessorySettingsScreen.AccessoryType.UNKOWN
        return when (device.productType.family) {
            ProductType.Family.Manolo -> AccessorySettingsScreen.AccessoryType.MANOLO
            ProductType.Family.Aerobase -> AccessorySettingsScreen.AccessoryType.AEROBASE
            else -> AccessorySettingsScreen.AccessoryType.UNKOWN
        }
    }

    // Suspends while the device is available or an update flow is being presented.
    suspend fun awaitDeviceLoss() {
        // combine emits a pair once both sources have produced a value, and again whenever either
        // changes. takeWhile ends the flow at the first pair where the device is unavailable and
        // no update flow is shown, and the empty collect only drives it. For example, (false,
        // PresentingUpdateFlow) keeps waiting, while (false, any other state) returns.
        combine(
            topologyManager.observeDeviceAvailability(hostId),
            updateManager.observeState(),
        ) { available, state -> available to state }
            .takeWhile { (available, state) ->
                available || state is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
