/*
 * Models power-mode settings as sealed types, so a when over them must cover standby and both
 * switch-off variants.
 */
package io.zalvaro.blaze.home.settings.powermodes.domain

sealed interface PowerModeElement {
    data class AutomaticStandBy(
        val period: Int
    ) : PowerModeElement

    /**
     * Declares period here so either variant's value can be read without a type check.
     */
    sealed interface AutomaticSwitchOff : PowerModeElement {
        val period: Int
        data class WithBattery(
            override val period: Int,
            val isActiveWhenPlugged: Boolean,
            val systemName: String
        ) : AutomaticSwitchOff

        data class WithoutBattery(
            override val period: Int
        ) : AutomaticSwitchOff
    }
}
