/*
 * Groups the selected mode with both mode settings; the standby setting may be null, but the
 * switch-off setting never is.
 */
package io.zalvaro.blaze.home.settings.powermodes.domain

data class PowerModesScreenState(
    val activeMode: ActiveMode,
    val autoPowerOffMode: PowerModeElement.AutomaticSwitchOff,
    val autoStandbyMode: PowerModeElement.AutomaticStandBy?
)
