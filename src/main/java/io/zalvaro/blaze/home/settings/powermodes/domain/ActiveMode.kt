/*
 * Names which of three power modes is currently selected, as held by PowerModesScreenState.
 */
package io.zalvaro.blaze.home.settings.powermodes.domain

enum class ActiveMode {
    AlwaysOn,
    AutoPowerOff,
    AutoStandBy
}
