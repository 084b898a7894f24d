/*
 * Connects the Chromecast terms screen to the configuration manager. The manager's state flow is
 * mapped into a smaller set of UI states. The screen's accept and skip actions are passed straight
 * to the manager. Results come back to the screen only through the mapped flow.
 */
package io.zalvaro.blaze.chromecast.tos

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ChromecastTOSViewModel @Inject constructor(
    private val chromecastConfigurationManager: ChromecastConfigurationManager
) : ViewModel() {

    /**
     * Eager sharing collects from construction. The seed value is mapped from the manager's
     * current state, so the screen's first value matches it.
     */
    val uiState: StateFlow<ChromecastTOSUiState> = chromecastConfigurationManager.state.map {
        it.toUiState()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, chromecastConfigurationManager.state.value.toUiState())

    /**
     * Only the error and configuring states get their own UI state. Any other manager state maps
     * to Idle.
     */
    private fun ChromecastConfigurationManager.State.toUiState() = when (this) {
        is ChromecastConfigurationManager.State.DataSharingConfigurationError -> {
            ChromecastTOSUiState.ConfigurationFailed
        }
        is ChromecastConfigurationManager.State.ConfiguringDataSharing -> {
            ChromecastTOSUiState.Loading
        }
        else -> ChromecastTOSUiState.Idle
    }

    fun acceptTermsOfServices() {
        chromecastConfigurationManager.acceptTermsOfServices()
    }

    fun skip() {
        chromecastConfigurationManager.skip()
    }
}
