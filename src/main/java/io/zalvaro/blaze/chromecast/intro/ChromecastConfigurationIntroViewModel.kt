/*
 * Hands the device id kept in the saved state to the Chromecast configuration manager when the
 * screen asks to activate casting.
 */
package io.zalvaro.blaze.chromecast.intro

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class ChromecastConfigurationIntroViewModel @Inject constructor(
    private val chromecastConfigurationManager: ChromecastConfigurationManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read from the handle on every access, so the latest stored value is used; a missing entry
     * gives UUID(0, 0) rather than null.
     */
    private val deviceId: UUID
        get() = savedStateHandle.get<UUID>(KEY_DEVICE_ID) ?: UUID(0, 0)

    fun activateChromecast() {
        chromecastConfigurationManager.initialize(deviceId)
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
    }
}
