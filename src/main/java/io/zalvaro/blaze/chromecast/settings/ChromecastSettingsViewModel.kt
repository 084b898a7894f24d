/*
 * Tracks whether data sharing is on for one Chromecast device, picked by an id in saved state, and
 * lets the screen change it. The state is rebuilt from the source manager's status map on every
 * observe emission, ignoring the emitted value. A policy change shows the requested value at once
 * and reverts to the manager's status only if the call fails.
 */
package io.zalvaro.blaze.chromecast.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ChromecastSettingsViewModel @Inject constructor(
    private val sourceManager: SourceManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val TAG = "ChromecastSettingsViewModel"
        private const val KEY_DEVICE_ID = "device_id"
    }

    private val _uiState = MutableStateFlow(buildUiState())
    val uiState: StateFlow<ChromecastSettingsUiState> = _uiState

    /**
     * Read from saved state on each access; a fixed fallback id is used when none is stored.
     */
    private val deviceId
        get() = savedStateHandle.get<UUID>(KEY_DEVICE_ID) ?: UUID(0, 0)

    init {
        sourceManager.observe.asFlow()
            .buffer(Int.MAX_VALUE)
            .onEach { _uiState.value = buildUiState() }
            .launchIn(viewModelScope)
    }


    /**
     * A missing entry or any state other than Enabled counts as sharing off.
     */
    private fun buildUiState(): ChromecastSettingsUiState {
        return ChromecastSettingsUiState(
            isDataSharingEnabled = when (val state = sourceManager.chromecastStatuses[deviceId]) {
                is ChromecastState.Enabled -> state.isDataSharingAllowed
                else -> false
            }
        )
    }

    fun setChromecastDataSharingPolicy(
        allowed: Boolean
    ) {
        viewModelScope.launch {
            // Optimistic update: for example, allowed=true shows as on before the call finishes.
            _uiState.value = ChromecastSettingsUiState(allowed)
            Timber.tag(TAG).i("Setting data sharing policy for $deviceId to $allowed")
            sourceManager.setChromecastDataSharingPolicy(deviceId, allowed).awaitResult().also {
                if (it.isSuccess) {
                    Timber.tag(TAG).i("Successfully set data sharing policy for $deviceId to $allowed")
                } else {
                    // Reverts the optimistic value: if the manager still reports Enabled with
                    // sharing false, the toggle returns to false.
                    _uiState.value = buildUiState()
                    Timber.tag(TAG).e(it.exceptionOrNull(), "Failed to set Chromecast data sharing policy")
                }
            }
        }
    }

}
