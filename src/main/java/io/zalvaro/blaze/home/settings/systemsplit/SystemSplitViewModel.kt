/*
 * Splits each available device of one system, whose id comes from saved navigation state, out of
 * that system and reports progress through a state flow. splitSystem checks synchronously that the
 * system and its devices exist, setting Error at once if not, then launches a coroutine that moves
 * the state to Splitting and finally to Success or Error. awaitSplitCompletion lets a caller
 * suspend until one of those two end states is reached, and getProductTypes reads the same
 * system's devices for display.
 */
package io.zalvaro.blaze.home.settings.systemsplit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens.State
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SystemSplitViewModel @Inject constructor(
    internal val topologyManager: TopologyManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction, so every lookup in this class targets the same system.
     */
    private val systemId = savedStateHandle.systemId.orEmpty()

    fun getProductTypes(): List<Pair<Device.Role, ProductType>> {
        // A system that is not in the topology yields an empty list, and a device with no role is
        // reported as Unknown.
        return topologyManager.systems[systemId]?.devices.orEmpty().values.map {
            (it.role ?: Device.Role.Unknown) to it.productType.orUnknown()
        }
    }

    fun splitSystem() {
        // This only logs and does not return, so a repeated call still starts another split.
        if (_state.value != State.Idle) Timber.e("Unexpected call to splitSystem() while state is ${_state.value}")
        val system = topologyManager.systems[systemId] ?: run {
            Timber.e("Could not find system $systemId")
            _state.value = State.Error; return
        }
        // Both checks run before launching, so a failing call leaves the state at Error before the
        // method returns.
        val availableDevices = topologyManager.getAvailableSystemDevices(system)
        if (availableDevices.isEmpty()) {
            Timber.e("Could not find any device from $system")
            _state.value = State.Error; return
        }
        Timber.i("Splitting $system with $availableDevices")

        viewModelScope.launch {
            _state.value = State.Splitting
            // Cleared by any single failure, while the remaining devices are still attempted.
            var isSuccessful = true
            runAtLeast(2.seconds) {
                // Splits keep going even if the view model scope is cancelled.
                withContext(NonCancellable) {
                    // Devices are split one at a time, each awaited before the next starts.
                    availableDevices.forEach { device ->
                        topologyManager.splitFromSystem(device.id).awaitResult()
                            .onSuccess { Timber.i("Successfully split ${device.id} from its system") }
                            .onFailure {
                                Timber.e(it, "Failed to split ${device.id} from its system")
                                isSuccessful = false
                            }
                    }
                }
            }
            Timber.i("Finished splitting system $systemId, success = $isSuccessful")
            _state.value = if (isSuccessful) State.Success else State.Error
        }
    }

    /**
     * Yields true for Success and false for Error, and suspends through Idle and Splitting.
     * Because a StateFlow always holds a current value, a call made after the split has finished
     * returns at once.
     */
    suspend fun awaitSplitCompletion() = state.mapNotNull {
        when (it) {
            State.Success -> true
            State.Error -> false
            else -> null
        }
    }.first()

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()
}
