/*
 * Models which button actions a device has enabled, offers and requires, as three sets encoded
 * through ButtonActionSerializer, plus a SetActions payload that holds only an enabled list. Each
 * set defaults to empty, so a missing field decodes as no actions.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.ButtonActionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCButtonActions(
    @Serializable(with = ButtonActionSerializer::class)
    val enabledActions: Set<Action> = emptySet(),
    @Serializable(with = ButtonActionSerializer::class)
    val availableActions: Set<Action> = emptySet(),
    @Serializable(with = ButtonActionSerializer::class)
    val mandatoryActions: Set<Action> = emptySet()
) {
    /**
     * Wire names come from each SerialName; Unknown has none, so kotlinx uses its Kotlin name
     * "Unknown".
     */
    @Serializable
    enum class Action {
        @SerialName("volumeControl")
        VolumeControl,

        @SerialName("playPause")
        PlayPause,

        @SerialName("next")
        Next,

        @SerialName("setupStateCheck")
        SetupStateCheck,

        @SerialName("enterSetupMode")
        EnterSetupMode,

        @SerialName("powerOff")
        PowerOff,

        @SerialName("resetToFactorySettings")
        ResetToFactorySettings,

        @SerialName("startBluetoothAdvertising")
        StartBluetoothAdvertising,

        @SerialName("sourceSwitch")
        SourceSwitch,

        @SerialName("voiceAssistantControl")
        VoiceAssistantControl,

        Unknown
    }

    /**
     * Unlike the sets above, this list uses the default enum serializer and keeps order and
     * duplicates.
     */
    @Serializable
    data class SetActions(
        val enabledActions: List<Action>
    )
}
