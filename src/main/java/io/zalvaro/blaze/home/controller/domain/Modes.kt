/*
 * Decides which playback mode the player controller shows for a group. It does this by combining
 * the active system's rendering modes and neutral mode with the group's stream channels and codec.
 * The public overload builds the three source flows, and the private overload maps each
 * combination to a single mode. combine emits only after every source has emitted at least once,
 * then again on any change.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun modesFlow(
    groupId: UUID,
    activeSystemFlow: Flow<System?>,
    sourceManager: SourceManager,
    audioSettingsManager: AudioSettingsManager,
): Flow<PlayerControllerScreen.Modes> {
    return modesFlow(
        renderingModesFlow = activeSystemRenderingModesFlow(activeSystemFlow, sourceManager),
        neutralModeFlow = activeSystemNeutralModeFlow(activeSystemFlow, audioSettingsManager),
        streamFlow = audioStreamFlow(groupId, sourceManager)
    )
}

private fun modesFlow(
    renderingModesFlow: Flow<RenderingModes?>,
    neutralModeFlow: Flow<NeutralModeState?>,
    streamFlow: Flow<Pair<StreamInfo.Channels?, StreamInfo.Codec?>>,
): Flow<PlayerControllerScreen.Modes> {
    return combine(
        renderingModesFlow,
        neutralModeFlow,
        streamFlow,
        transform = { modes, neutralModeState, (channels, codec) ->
            when {
                // Order matters here because stream formats win over settings. For example, Atmos
                // channels carried with a DolbyDigitalPlus codec give DolbyAtmos, and neutral mode
                // is shown only when no Dolby or multichannel stream matched.
                channels == StreamInfo.Channels.Atmos -> PlayerControllerScreen.Modes.DolbyAtmos
                codec == StreamInfo.Codec.DolbyDigital -> PlayerControllerScreen.Modes.DolbyDigital
                codec == StreamInfo.Codec.DolbyDigitalPlus -> PlayerControllerScreen.Modes.DolbyDigitalPlus
                codec == StreamInfo.Codec.DolbyTrueHD -> PlayerControllerScreen.Modes.DolbyTrueHD
                // Null channels compare false here, so the check falls through to the neutral and
                // configurable cases.
                channels?.isMultiChannel() == true -> PlayerControllerScreen.Modes.MultiChannelPCM
                neutralModeState == NeutralModeState.On -> PlayerControllerScreen.Modes.Neutral
                modes != null -> {
                    val applied = modes.applied
                    val available = modes
                        .availableModes
                        .sortedBy { mode -> mode.ordinal }
                    PlayerControllerScreen.Modes.Configurable(
                        available = available,
                        current = applied
                    )
                }
                else -> PlayerControllerScreen.Modes.None
            }
        },
    )
}
