/*
 * Hilt-provided view model whose only action passes a skip request straight to the injected
 * Chromecast configuration manager.
 */
package io.zalvaro.blaze.chromecast.ready

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import javax.inject.Inject

@HiltViewModel
class ChromecastReadyViewModel @Inject constructor(
    private val chromecastConfigurationManager: ChromecastConfigurationManager
): ViewModel() {

    /**
     * Holds no state of its own, so whatever skipping changes lives in the manager.
     */
    fun skip() {
        chromecastConfigurationManager.skip()
    }
}
