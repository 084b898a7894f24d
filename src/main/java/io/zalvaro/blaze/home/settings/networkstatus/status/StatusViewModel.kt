/*
 * Builds the state for a network-status screen about one node, which is either a system or a
 * single device, identified by the id in the navigation route. The banner is computed once at
 * construction from the route's sync result, the available devices of the system and a locally
 * stored list of synced ids. networkState rebuilds per-device interface details from
 * NetworkManager whenever interface or BSSID events arrive, and exposes them as a StateFlow.
 * awaitTargetLoss suspends until the node becomes unavailable while no update flow is being
 * presented.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.wording.getNameRes
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.blaze.utils.config.bssidSyncList
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.network.NetworkEvent
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.getWifiBssid
import io.zalvaro.lightmyfire.core.network.model.ipv4Address
import io.zalvaro.lightmyfire.core.network.model.ipv6Address
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.rx2.asFlow

class StatusViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    private val networkManager: NetworkManager,
    private val localConfigManager: LocalConfigManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The route is decoded once from SavedStateHandle, so nodeId and result stay fixed for the
     * lifetime of this ViewModel.
     */
    private val route: NetworkStatusScreen.Destinations.Status = savedStateHandle.toRoute()
    private val nodeId: UUID = route.targetId
    private val result: NetworkStatusScreen.SyncResult = route.syncResult

    /**
     * The getter re-checks the topology's systems map on every read, so its answer can change if
     * that map changes between calls.
     */
    private val isSystem: Boolean
        get() = topologyManager.systems.containsKey(nodeId)

    // Sync banners only apply to systems made of several speakers
    val networkStatusBanner: NetworkStatusScreen.NetworkStatusBanner = run {
        // The banner is evaluated only in this initializer and is never recomputed, even if
        // availability or the sync list changes later.
        val availableSystemDevices = topologyManager.getAvailableSystemDevices(nodeId)
        if (availableSystemDevices.size > 1) {
            // A single device that is not a Speaker is enough to hide the banner. For example,
            // three available devices where one is not a Speaker yields None.
            val containsNonSpeaker =
                availableSystemDevices.any { it.getProductType() !is ProductType.Speaker }
            if (containsNonSpeaker) {
                NetworkStatusScreen.NetworkStatusBanner.None
            } else {
                // syncedBefore only affects the None and NothingToSyncTo results. Success and
                // Failure map straight to their banners whatever the stored list holds.
                val syncedBefore = localConfigManager.bssidSyncList().contains(nodeId)
                when (result) {
                    NetworkStatusScreen.SyncResult.None -> {
                        if (syncedBefore) {
                            NetworkStatusScreen.NetworkStatusBanner.WasSynced
                        } else {
                            NetworkStatusScreen.NetworkStatusBanner.AwaitingSync
                        }
                    }

                    NetworkStatusScreen.SyncResult.NothingToSyncTo -> {
                        if (syncedBefore) {
                            NetworkStatusScreen.NetworkStatusBanner.WasSynced
                        } else {
                            NetworkStatusScreen.NetworkStatusBanner.NothingToSyncTo
                        }
                    }

                    NetworkStatusScreen.SyncResult.Success -> NetworkStatusScreen.NetworkStatusBanner.SyncSuccessful
                    NetworkStatusScreen.SyncResult.Failure -> NetworkStatusScreen.NetworkStatusBanner.SyncFailed
                }
            }
        } else {
            NetworkStatusScreen.NetworkStatusBanner.None
        }
    }

    // region -- Network state --

    private val currentNetworkStates = { networkManager: NetworkManager ->
        with(topologyManager) {
            // For a system this is every available device. Otherwise it is the single entry from
            // the devices map, or an empty list if the id is absent, which gives an empty status
            // list.
            val devices =
                if (isSystem) {
                    getAvailableSystemDevices(nodeId)
                } else {
                    listOfNotNull(devices[nodeId])
                }

            // A device with no entry in networkInterfaces is dropped, so the result can hold fewer
            // items than devices.
            devices.mapNotNull { device ->
                networkManager.networkInterfaces[device.id]?.let { interfaces ->
                    val wifi = interfaces.wifi
                    val ethernet = interfaces.ethernet

                    // Wi-Fi is checked first, so a device with both Wi-Fi and Ethernet active
                    // reports its Wi-Fi details.
                    if (wifi != null && wifi.active) {
                        NetworkStatusScreen.NetworkStatus(
                            productType = device.getProductType(),
                            role = device.role,
                            networkName = wifi.ssid,
                            macAddress = wifi.hardwareAddress?.toString(),
                            ipv4Address = wifi.ipv4Address(),
                            ipv6Address = wifi.ipv6Address(),
                            band = wifi.band.getNameRes(),
                            bssid = networkManager.getWifiBssid(device.id),
                            signal = wifi.signal,
                            weakSignal = wifi.isSignalWeak,
                        )
                    } else if (ethernet != null && ethernet.active) {
                        // Ethernet has no SSID, band, BSSID or signal, so those fields are left
                        // null.
                        NetworkStatusScreen.NetworkStatus(
                            productType = device.getProductType(),
                            role = device.role,
                            networkName = null,
                            macAddress = ethernet.hardwareAddress?.toString(),
                            ipv4Address = ethernet.ipv4Address(),
                            ipv6Address = ethernet.ipv6Address(),
                            band = null,
                            bssid = null,
                            signal = null,
                            weakSignal = null,
                        )
                    } else {
                        // A device with neither interface active returns null and is left out by
                        // mapNotNull.
                        null
                    }
                }
            }
        }
    }

    /**
     * The initial value is computed eagerly when the ViewModel is built. onStart emits a fresh
     * snapshot each time collection starts. The buffer keeps bursts of events from blocking the
     * source, and debounce waits until 200 ms pass with no new event before recomputing.
     * WhileSubscribed keeps the upstream alive for 5000 ms after the last subscriber leaves.
     */
    val networkState: StateFlow<List<NetworkStatusScreen.NetworkStatus>> =
        networkManager.observe
            .filter {
                // Only these two event types trigger a recompute. Every other event from observe
                // is ignored.
                it is NetworkEvent.NetworkInterfacesChanged ||
                    it is NetworkEvent.WiFiBssidStatusChanged
            }.asFlow()
            .buffer(Integer.MAX_VALUE)
            .debounce(200.milliseconds)
            .map { currentNetworkStates(networkManager) }
            .onStart { emit(currentNetworkStates(networkManager)) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                currentNetworkStates(networkManager),
            )

    // endregion

    suspend fun awaitTargetLoss() {
        // combine emits a new pair whenever either source emits. takeWhile stops at the first pair
        // where the node is unavailable and the update state is not PresentingUpdateFlow, and
        // collect then returns. For example, the pair (false, PresentingUpdateFlow) keeps waiting,
        // but a later (false, any other state) ends the wait. The function also returns if the
        // combined flow completes.
        combine(
            if (isSystem) {
                topologyManager.observeSystemAvailability(nodeId)
            } else {
                topologyManager.observeDeviceAvailability(nodeId)
            },
            updateManager.observeState(),
            ::Pair,
        ).takeWhile { (isAvailable, updateState) ->
            isAvailable ||
                updateState is UpdateManager.State.PresentingUpdateFlow
        }.collect()
    }
}
