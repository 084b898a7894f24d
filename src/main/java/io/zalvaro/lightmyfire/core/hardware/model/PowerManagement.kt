/*
 * Groups auto power-off settings, optional auto-standby settings and the current power state; both
 * standby fields default to null, so callers may omit them.
 */
package io.zalvaro.lightmyfire.core.hardware.model

data class PowerManagement(
    val autoPowerOff: AutoPowerOffMode,
    val autoPowerOffPeriod: Int,
    val autoStandby: AutoStandByMode? = null,
    val autoStandbyPeriod: Int? = null,
    val powerState: PowerState,
) {
    /**
     * True for Always or Unplugged only; a null, Disabled or Unknown mode reads as off, and
     * autoStandbyPeriod is never consulted.
     */
    val autoStandbyEnabled: Boolean
        get() = autoStandby == AutoStandByMode.Always || autoStandby == AutoStandByMode.Unplugged

    enum class AutoPowerOffMode {
        Always,
        Unplugged,
        Disabled,
        Unknown,
    }

    enum class AutoStandByMode {
        Always,
        Unplugged,
        Disabled,
        Unknown,
    }

    enum class PowerState {
        Off,
        Standby,
        Idle,
        Playback,
        Unknown,
    }
}
