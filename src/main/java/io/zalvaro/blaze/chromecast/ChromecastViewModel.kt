/*
 * Chooses which Chromecast setup screen to show by following the configuration manager's state.
 * toUiState groups the manager's states into screens, and the Idle and Completed states check the
 * source manager's per-device status, keyed by the device id from saved state. uiState publishes
 * the result as a StateFlow.
 */
package io.zalvaro.blaze.chromecast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.chromecast.ChromecastConfigurationScreen.State
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChromecastViewModel @Inject constructor(
  private val sourceManager: SourceManager,
  private val chromecastConfigurationManager: ChromecastConfigurationManager,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Eager sharing starts collecting when the view model is built, and the seed comes straight from
   * the manager's current value, so the first read already matches it.
   */
  val uiState: StateFlow<State> = chromecastConfigurationManager.state
      .map { it.toUiState() }
      .stateIn(viewModelScope, SharingStarted.Eagerly, chromecastConfigurationManager.state.value.toUiState())

  /**
   * In-progress and error states keep their step's screen, so a failure stays on that step.
   */
  private fun ChromecastConfigurationManager.State.toUiState(): State = when (this) {
    is ChromecastConfigurationManager.State.ReadyForConfiguration,
    is ChromecastConfigurationManager.State.ConfiguringChromecast,
    is ChromecastConfigurationManager.State.ChromecastConfigurationError,
    -> State.ChromecastTOSScreen

    is ChromecastConfigurationManager.State.DataSharing,
    is ChromecastConfigurationManager.State.ConfiguringDataSharing,
    is ChromecastConfigurationManager.State.DataSharingConfigurationError,
    -> State.ChromecastAnalyticsScreen

    is ChromecastConfigurationManager.State.ConfigureGoogleHome -> State.ChromecastReadyScreen

    is ChromecastConfigurationManager.State.Idle,
    is ChromecastConfigurationManager.State.Completed,
    -> if (sourceManager.chromecastStatuses[deviceId] is ChromecastState.Enabled) {
      // This screen shows only when the status is Enabled. It is read only when the manager's
      // state changes, so a later status change alone does not emit.
      State.ChromecastSettingsScreen
    } else {
      // A missing status entry also lands here.
      State.ChromecastConfigurationIntroScreen
    }
  }

  /**
   * The id is read again on each access. When the key is absent, a fixed UUID is looked up
   * instead.
   */
  private val deviceId: UUID get() = savedStateHandle[KEY_DEVICE_ID] ?: UUID(0, 0)

  companion object {
    private const val KEY_DEVICE_ID = "device_id"
  }
}
