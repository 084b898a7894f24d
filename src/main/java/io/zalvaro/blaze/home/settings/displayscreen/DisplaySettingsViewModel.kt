/*
 * Backs a display settings screen for one system, whose id comes from the saved state.
 * displaySettingsState re-reads the hardware manager's cached display settings and LED status
 * whenever its event stream reports a change for that system. The setters send new values back
 * through the hardware manager and only log failures. awaitSystemLoss lets a caller suspend until
 * the system is gone.
 */
package io.zalvaro.blaze.home.settings.displayscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.home.settings.displayscreen.domain.DisplaySettingsState
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.hardware.DisplaySettingsChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.LedStatusChanged
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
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

class DisplaySettingsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Must stay declared above displaySettingsState: property initializers run top to bottom, and
     * that initializer calls getDisplaySettings, which reads this id.
     */
    private val systemId = savedStateHandle.systemId.orEmpty()

    /**
     * The events' contents are ignored; each one only triggers a fresh read of the caches. The
     * unbounded buffer keeps the Rx source from being held back. The 200 ms debounce merges a
     * burst into one read once 200 ms pass with no new event; for example, a settings change
     * followed 50 ms later by an LED change gives one read. Eagerly starts collecting at
     * construction, and the flow starts from the current caches.
     */
    val displaySettingsState: StateFlow<DisplaySettingsState> = hardwareManager.observe
        .filter { it.nodeId == systemId && (it is DisplaySettingsChanged || it is LedStatusChanged) }
        .asFlow()
        .buffer(Int.MAX_VALUE)
        .debounce(200.milliseconds)
        .map { getDisplaySettings() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, getDisplaySettings())

    /**
     * Any value missing from the caches becomes null in the state, so an unknown setting stays
     * distinct from one that is off.
     */
    private fun getDisplaySettings(): DisplaySettingsState {
        val displaySettings = hardwareManager.displaySettings[systemId]
        val ledStatus = hardwareManager.ledStatus[systemId]?.currentMode

        return DisplaySettingsState(
            screenBrightness = displaySettings?.brightness,
            isScreenAutoDimming = displaySettings?.autoDimming,
            isLedEnabled = ledStatus?.let {
                // Only On and Off map to a switch position; any other mode yields null, as a
                // missing status does.
                when (ledStatus) {
                    LedStatus.Mode.On -> true
                    LedStatus.Mode.Off -> false
                    else -> null
                }
            }
        )
    }

    fun setBrightness(brightness: Int) {
        val displaySettings = hardwareManager.displaySettings[systemId]
        if (displaySettings == null) {
            Timber.i("setBrightness: systemId = $systemId current display settings state is null.")
            return
        }
        // Copying the cached settings changes brightness alone and resends every other field as
        // last known. With no cache there is nothing to copy, so the call is dropped.
        val newDisplaySettings = displaySettings.copy(brightness = brightness)
        viewModelScope.launch {
            Timber.i("setBrightness: systemId = $systemId, displaySettings = $newDisplaySettings")
            try {
                // The state is not updated here; it changes only when the hardware stream reports
                // a change for this system.
                hardwareManager.setDisplaySettings(systemId, newDisplaySettings).await()
            } catch (error: Exception) {
                Timber.e(error, "setBrightness: ${error.message}")
            }
        }
    }

    fun setAutoDimming(isActive: Boolean) {
        val displaySettings = hardwareManager.displaySettings[systemId]
        if (displaySettings == null) {
            Timber.i("setAutoDimming: systemId = $systemId current display settings state is null.")
            return
        }
        // Same copy-and-send rule as setBrightness, changing only autoDimming.
        val newDisplaySettings = displaySettings.copy(autoDimming = isActive)
        viewModelScope.launch {
            Timber.i("setAutoDimming: systemId = $systemId, displaySettings = $newDisplaySettings")
            try {
                hardwareManager.setDisplaySettings(systemId, newDisplaySettings).await()
            } catch (error: Exception) {
                Timber.e(error, "setAutoDimming: ${error.message}")
            }
        }
    }

    fun setLedMode(enabled: Boolean) {
        // Unlike the display setters, this sends even when no LED status is cached.
        val mode = if (enabled) LedStatus.Mode.On else LedStatus.Mode.Off
        viewModelScope.launch {
            try {
                hardwareManager.setLedMode(systemId = systemId, mode = mode).await()
            } catch (error: Exception) {
                Timber.e(error, "setLedMode: ${error.message}")
            }
        }
    }

    /**
     * Returns when the system is unavailable and no update flow is being presented, or when both
     * sources complete. For example, (false, PresentingUpdateFlow) keeps waiting, while (false,
     * any other state) returns.
     */
    suspend fun awaitSystemLoss() {
        combine(topologyManager.observeSystemAvailability(systemId), updateManager.observeState()) { systemAvailable, state -> systemAvailable to state }
            .takeWhile { (systemAvailable, updateState) -> systemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow }
            .collect()
    }
}
