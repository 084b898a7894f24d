/*
 * Backs a settings screen that shows and changes the preferred network interface of one node,
 * chosen from the saved-state system or device id. Change events for that node trigger a fresh
 * read from the network manager into a state flow. Writes also go through the network manager, and
 * failures reach the screen as one-shot commands over a channel. A separate suspend call lets the
 * screen wait until the node is lost, ignoring loss while an update flow is shown.
 */
package io.zalvaro.blaze.home.settings.networkinterface

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager

import java.util.UUID

import javax.inject.Inject

import kotlin.time.ExperimentalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

import timber.log.Timber

@HiltViewModel
class PreferredNetworkInterfaceViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val deviceId: UUID? = savedStateHandle.deviceId
    private val systemId: UUID? = savedStateHandle.systemId

    /**
     * The system id wins when both ids are present; with neither, the id falls back to whatever
     * orEmpty yields for a null device id.
     */
    private val nodeId: UUID = systemId ?: deviceId.orEmpty()

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends; a command the screen has not yet
     * received is replaced by the newer one and logged as dropped.
     */
    private val _commands = Channel<NetworkInterfaceScreen.Command>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { command ->
            Timber.i("Dropped command: $command")
        },
    )
    val commands: ReceiveChannel<NetworkInterfaceScreen.Command> get() = _commands

    /**
     * Events act only as triggers, since the value is always re-read from the manager's map, so a
     * burst within 200 ms causes a single read. The unlimited buffer keeps upstream events flowing
     * while debounce waits. This initializer reads nodeId, so nodeId must stay declared above it.
     * Eagerly starts collection at construction, and the synchronous initial read gives the screen
     * a value before any event.
     */
    @OptIn(FlowPreview::class, ExperimentalTime::class)
    val preferredNetworkInterfaceState: StateFlow<PreferredNetworkInterface?> =
        networkManager.observe
            .ofType(NetworkEvent.PreferredNetworkInterfaceChanged::class.java)
            .filter { it.nodeId == nodeId }
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .debounce(200.toDuration(DurationUnit.MILLISECONDS))
            .map { currentPreferredNetworkInterface() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, currentPreferredNetworkInterface())

    /**
     * Null when the manager holds no entry for this node.
     */
    private fun currentPreferredNetworkInterface(): PreferredNetworkInterface? =
        networkManager.preferredNetworkInterfaces[nodeId]

    fun setPreferredNetworkInterface(preferredNetworkInterface: PreferredNetworkInterface) {
        viewModelScope.launch {
            Timber.i("setPreferredNetworkInterface: nodeId = $nodeId, preferredNetworkInterface = $preferredNetworkInterface")
            try {
                // await suspends until the Rx result completes and rethrows its error, which the
                // catch below turns into an error toast command.
                networkManager.setPreferredNetworkInterface(
                    nodeId,
                    preferredNetworkInterface,
                ).await()
            } catch (e: Exception) {
                Timber.e(e, "setPreferredNetworkInterface: ${e.message}")
                emitCommand(NetworkInterfaceScreen.Command.ShowErrorToast)
            }
        }
    }

    private fun emitCommand(command: NetworkInterfaceScreen.Command) {
        Timber.i("Emitting command: $command")
        // Sent from its own coroutine so callers never wait on the channel.
        viewModelScope.launch { _commands.send(command) }
    }

    // Returns once the node is no longer available, unless an update flow is being presented.
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun awaitSystemLoss() {
        // With neither id there is nothing to observe, so the function returns at once.
        when {
            systemId != null -> topologyManager.observeSystemAvailability(systemId)
            deviceId != null -> topologyManager.observeDeviceAvailability(deviceId)
            else -> return
        }
            .combine(updateManager.observeState()) { isAvailable, updateState ->
                isAvailable to updateState
            }
            .takeWhile { (isAvailable, updateState) ->
                isAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
