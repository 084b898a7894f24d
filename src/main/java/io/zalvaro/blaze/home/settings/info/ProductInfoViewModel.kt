/*
 * Exposes the product info screen's state for one device, whose id comes from the saved navigation
 * arguments. The state combines the device's topology entry (its serial mapped to a product type)
 * with the firmware version held by the update manager, and it is null while the topology has no
 * such device. It is computed once at construction and then recomputed after bursts of network
 * interface changes for that device settle. Callers can also trigger a hardware identify, or
 * suspend until the device leaves the topology.
 */
package io.zalvaro.blaze.home.settings.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.info.components.ProductInfoScreen
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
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

class ProductInfoViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val updateManager: UpdateManager,
    private val networkManager: NetworkManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val deviceId: UUID = savedStateHandle.deviceId.orEmpty()

    /**
     * Reads the current snapshots on every call, so it always reflects the managers' latest maps;
     * firmware is null when no version is recorded for the device.
     */
    private fun getProductState() = topologyManager.devices[deviceId]?.let { device ->
        val type = ProductType.fromSerial(device.serial)
        // When the type has a color, the name shows the model on the first line and the color on
        // the second.
        ProductInfoScreen.ProductState(
            name = type.modelName.let { name ->
                type.color?.let { "$name\n$it" } ?: name
            },
            serial = device.serial,
            firmware = updateManager.deviceFirmwares[deviceId]?.version,
            productType = type,
        )
    }

    /**
     * Only this device's events pass the filter, and the unlimited buffer queues them instead of
     * suspending the Rx source. With the 200 ms debounce, three events 50 ms apart give one
     * recompute, 200 ms after the last event. Eager sharing starts collecting at once, with the
     * synchronous snapshot as the first value.
     */
    val state: StateFlow<ProductInfoScreen.ProductState?> = networkManager.observe
        .ofType(NetworkEvent.NetworkInterfacesChanged::class.java)
        .filter { it.deviceId == deviceId }
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { getProductState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, getProductState())

    fun identifyProduct() {
        // Running in the ViewModel scope cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            Timber.i("identifyProduct: device = $deviceId")
            try {
                // The await suspends until the Rx call finishes; an error is logged and not
                // rethrown, so the caller is not told of the failure.
                hardwareManager.identifyDevice(deviceId).await()
            } catch (e: Exception) {
                Timber.e(e, "identifyProduct: ${e.message}")
            }
        }
    }

    /**
     * Suspends until the device is no longer available in the topology,
     * unless an update flow is being presented.
     */
    suspend fun awaitDeviceLoss() = combine(
        topologyManager.observeDeviceAvailability(deviceId),
        updateManager.observeState(),
    ) { isAvailable, updateState -> isAvailable to updateState }
        .takeWhile { (isAvailable, updateState) ->
            isAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
        }
        .collect()
}
