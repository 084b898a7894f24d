/*
 * Runs one Wi-Fi BSSID check-and-apply pass for a single system as soon as the view model is
 * created, and publishes its progress as a SyncState stream. The system id comes from the Sync
 * navigation route in the SavedStateHandle. The state starts at Scanning and then moves either to
 * NothingToSyncTo, or to Syncing followed by SyncSuccess or SyncFailed.
 */
package io.zalvaro.blaze.home.settings.networkstatus.sync

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen.Destinations
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen.SyncState
import io.zalvaro.blaze.utils.config.didSyncBssid
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SyncViewModel @Inject constructor(
    private val networkManager: NetworkManager,
    private val localConfigManager: LocalConfigManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Decoded once at construction, so every network call in optimize uses this same systemId.
     */
    private val route = savedStateHandle.toRoute<Destinations.Sync>()
    private val systemId: UUID = route.systemId

    private val _syncState = MutableStateFlow<SyncState>(SyncState.Scanning)
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    init {
        // viewModelScope cancels the pass when the view model is cleared; it runs once per
        // instance and is never retried.
        viewModelScope.launch {
            optimize()
        }
    }

    private suspend fun optimize() {
        // A failed scan is treated the same as having no better configuration
        val optimalConfig: WiFiBssidStatus.OptimalConfig? = try {
            networkManager.computeOptimalWiFiBssid(systemId, true)
        } catch (e: Exception) {
            // ensureActive rethrows if the exception came from cancellation, so only real scan
            // failures become null.
            currentCoroutineContext().ensureActive()
            null
        }

        if (optimalConfig == null) {
            _syncState.value = SyncState.NothingToSyncTo
        } else try {
            _syncState.value = SyncState.Syncing

            networkManager.optimizeWiFiBssid(systemId, false)
            // Recorded only after optimizeWiFiBssid returns; if either call throws, SyncFailed is
            // published instead of SyncSuccess.
            localConfigManager.didSyncBssid(systemId)

            _syncState.value = SyncState.SyncSuccess
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()

            _syncState.value = SyncState.SyncFailed
        }

    }

}
