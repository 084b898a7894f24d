/*
 * Wraps the create-duo flow in a view model by delegating every CreateDuoFlow member to the
 * injected flow. It starts that flow from the saved system id and adds helpers that list system
 * names and make hardware identify itself.
 */
package io.zalvaro.blaze.home.settings.duo.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

class CreateDuoViewModel
@Inject
constructor(
    private val flow: CreateDuoFlow,
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), CreateDuoFlow by flow {

    init {
        // The flow is started only while Idle, so a flow already past Idle is not restarted here.
        if (state.value == CreateDuoFlow.State.Idle) {
            startFlow(savedStateHandle.getSystemId().orEmpty())
        }
    }

    // Recomputed from the current topology on every read.
    val systemNames: List<String>
        get() = topologyManager.systems.values.map { it.name }

    fun identifyDevice(deviceId: UUID) {
        viewModelScope.launch { hardwareManager.identifyDevice(deviceId).awaitResult() }
    }

    fun identifySystem(systemId: UUID) {
        // An unknown system id does nothing; each device gets its own coroutine, so
        // identifications run concurrently.
        topologyManager.systems[systemId]?.devices?.keys?.forEach { deviceId ->
            viewModelScope.launch {
                hardwareManager.identifyDevice(deviceId).awaitResult()
            }
        }
    }
}
