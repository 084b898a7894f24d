package io.zalvaro.lightmyfire.ipcontrol.setup

import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.lightmyfire.core.topology.model.Device
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

/**
 * The internal default implementation of [IPCSetupManager].
 */
internal class IPCSetupManagerImp(
    private val chromecastConfigurationManager: ChromecastConfigurationManager,
) {

    // Enables Google Cast on the device unless it already is, publishing each configuration step as setup state.
    private suspend fun configureChromecast(
        chromecastStatus: ChromecastState,
        device: Device,
    ) = coroutineScope {
        // When Cast is already enabled, no initialization runs and no ConfiguringChromecast state
        // is published.
        if (chromecastStatus is ChromecastState.Enabled) {
            Timber.tag(TAG).i("Google cast is already enabled on ${device.id}")
            return@coroutineScope
        }
        chromecastConfigurationManager.initialize(device.id)

        // Collection suspends until a Completed state arrives. takeWhile drops that state, so it
        // is never published as setup state. onCompletion logs afterwards, including on failure or
        // cancellation.
        chromecastConfigurationManager.state
            .takeWhile { it !is ChromecastConfigurationManager.State.Completed }
            .onEach { setState(IPCSetupManager.State.ConfiguringChromecast(device, it)) }
            .onStart {
                Timber.tag(TAG).i("Starting Chromecast configuration flow for device ${device.id}")
            }
            .onCompletion {
                Timber.tag(TAG).i("Finished Chromecast configuration flow for device ${device.id}")
            }
            .collect()
    }

}
