/*
 * Models a device's power-management settings for kotlinx.serialization, with enum constants read
 * and written as lowercase strings. IPCPowerManagement holds the settings and power state as
 * decoded. SetPowerManagement is the body sent to change them. autoPowerOffPeriod has no default,
 * so decoding fails if it is missing.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCPowerManagement(
    val autoPowerOff: AutoPowerOffMode = AutoPowerOffMode.Unknown,
    val autoPowerOffPeriod: Int,
    val autoStandby: AutoStandByMode? = null,
    val autoStandbyPeriod: Int? = null,
    val powerState: PowerState = PowerState.Unknown,
) {
    @Serializable
    enum class AutoPowerOffMode {
        @SerialName("always")
        Always,

        @SerialName("unplugged")
        Unplugged,

        @SerialName("disabled")
        Disabled,

        Unknown,
        ;
    }

    @Serializable
    enum class AutoStandByMode {
        @SerialName("always")
        Always,

        @SerialName("unplugged")
        Unplugged,

        @SerialName("disabled")
        Disabled,

        Unknown,
        ;
    }

    @Serializable
    enum class PowerState {
        @SerialName("off")
        Off,

        @SerialName("standby")
        Standby,

        @SerialName("idle")
        Idle,

        @SerialName("playback")
        Playback,

        /**
         * Fills powerState when that field is missing from the input.
         */
        Unknown,
        ;
    }

    /**
     * Both auto-power-off fields must always be given, while the standby pair may be omitted.
     */
    @Serializable
    data class SetPowerManagement(
        val autoPowerOff: AutoPowerOffMode,
        val autoPowerOffPeriod: Int,
        // Optional fields are left out of the payload when unset
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val autoStandby: AutoStandByMode? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val autoStandbyPeriod: Int? = null,
    )
}
