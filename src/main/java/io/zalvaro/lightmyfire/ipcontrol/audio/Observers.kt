/*
 * Reports the system's equalizer state to a callback. It picks either per-rendering-mode equalizer
 * notifications or the single global equalizer notification, based on the feature set passed in by
 * launchWhenAnyFeature. In the per-mode path, the rendering-mode stream decides which equalizer
 * notification is followed.
 */
package io.zalvaro.lightmyfire.ipcontrol.audio

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.source.observeRenderingModes
import io.zalvaro.lightmyfire.ipcontrol.source.toIpcModel
import io.zalvaro.lightmyfire.ipcontrol.topology.IpControlSystemObserverScope
import io.zalvaro.lightmyfire.ipcontrol.topology.launchWhenAnyFeature
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

fun IpControlSystemObserverScope.observeEqualizer(
    onEqualizerChanged: (EqualizerState?) -> Unit
): Job = launchWhenAnyFeature(
    setOf(
        System.Feature.Equalizer,
        System.Feature.EqualizerPerMode,
        System.Feature.NeutralModeOverride
    )
) { features, client ->
    when {
        // EqualizerPerMode is checked first, so it wins when both equalizer features are present.
        // A feature set holding only NeutralModeOverride matches neither branch, and nothing is
        // collected.
        features.contains(System.Feature.EqualizerPerMode) -> {
            client.observeActiveRenderingModeEqualizer(
                features.contains(System.Feature.NeutralModeOverride)
            ).collect { onEqualizerChanged(it) }
        }
        features.contains(System.Feature.Equalizer) -> {
            client.observeNotifications(SystemsApi.Notifications.equalizer)
                .map { it.toGenericModel() }
                .collect { onEqualizerChanged(it) }
        }
    }
}

fun IpControlClient.observeActiveRenderingModeEqualizer(neutralSupported: Boolean): Flow<EqualizerState?> {
    return observeRenderingModes(neutralSupported, false)
        .map { it.applied }
        .distinctUntilChanged()
        .transformLatest {
            emitAll(
                observeNotifications(
                    when (it) {
                        // When the applied mode is Unknown, the global equalizer notification is
                        // followed instead of a per-mode one.
                        RenderingModes.Mode.Unknown -> SystemsApi.Notifications.equalizer
                        else -> SystemsApi.Notifications.renderingModeEqualizer(it.toIpcModel().serialName)
                    }
                )
            )
        }
        .map { it.toGenericModel() }
}
