/*
 * Declares the messages for a power-modes settings screen: Event values describe user actions such
 * as picking a mode or changing a period, and Command values are one-off actions the screen is
 * told to carry out.
 */
package io.zalvaro.blaze.home.settings.powermodes

interface PowerModesScreen {
    /**
     * Being sealed, a `when` over Event without an else branch must list every case below.
     */
    sealed interface Event {
        data object BackClicked : Event

        data object AlwaysOnSelected : Event

        data object PowerOffSelected : Event

        data object PowerOffWithBatteryModeSelected : Event

        data object StandBySelected : Event

        data class StandByPeriodChanged(val period: Int) : Event

        data class PowerOffPeriodChanged(val period: Int) : Event

        data class PowerOffWhenPluggedToggled(val isActive: Boolean) : Event
    }

    /**
     * Also sealed, so adding a command makes exhaustive `when` handlers fail to compile until they
     * cover it.
     */
    sealed interface Command {
        data object Dismiss : Command

        data class ConfirmAutoSwitchOff(val isOnBattery: Boolean) : Command
    }
}
