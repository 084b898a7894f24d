/*
 * Turns the Chromecast configuration manager's state into a three-value UI state and passes the
 * user's data-sharing choice back to that manager. The manager's state flow is mapped through
 * toUiState and shared with Eagerly in viewModelScope. The initial value is computed from the
 * manager's current value when the view model is built.
 */
package io.zalvaro.blaze.chromecast.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ChromecastAnalyticsViewModel @Inject constructor(
    private val chromecastConfigurationManager: ChromecastConfigurationManager,
) : ViewModel() {

    // Built once and shared for the view model's lifetime
    internal val uiState: StateFlow<ChromecastAnalyticsUiState> =
        chromecastConfigurationManager.state
            .map { it.toUiState() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = chromecastConfigurationManager.state.value.toUiState()
            )

    /**
     * Null and any state other than the two error and in-progress cases fall through to Idle, so a
     * fresh or finished manager shows the idle screen.
     */
    private fun ChromecastConfigurationManager.State?.toUiState(): ChromecastAnalyticsUiState = when (this) {
        is ChromecastConfigurationManager.State.DataSharingConfigurationError -> ChromecastAnalyticsUiState.ConfigurationFailed
        is ChromecastConfigurationManager.State.ConfiguringDataSharing -> ChromecastAnalyticsUiState.Loading
        else -> ChromecastAnalyticsUiState.Idle
    }

    /**
     * Only forwards the choice to the manager; the resulting progress or failure comes back
     * through uiState.
     */
    fun setChromecastDataSharingPolicy(allowed: Boolean) {
        chromecastConfigurationManager.setChromecastDataSharingPolicy(allowed)
    }
}
