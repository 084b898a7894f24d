/*
 * Defines the contract of an accessory settings screen as types only. Event values describe user
 * actions, such as input changes and clicks, and Command values describe one-shot effects, such as
 * navigation, a popup or a snackbar.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import java.util.UUID

interface AccessorySettingsScreen {
    sealed interface Event {
        data class ActiveInputChanged(val inputMode: ManoloConfiguration.InputMode) : Event
        data class InputSensitivityChanged(val input: ManoloConfiguration.InputMode, val sensitivity: Long) : Event
        data class InputAutoSwitchChanged(val input: ManoloConfiguration.InputMode, val isAutoSwitchActive: Boolean) : Event

        data object ShutdownClicked : Event
        data object NetworkStatusClicked : Event
        data object ProductInfoClicked : Event
        data object NetworkInterfaceClicked : Event
        data object LatencyClicked : Event
        data object ConnectedSpeakerInfoClicked : Event
        /**
         * This toggle identifies its target by a source UUID, while InputAutoSwitchChanged
         * identifies its target by input mode.
         */
        data class OpticalAutoSwitchToggled(val enabled: Boolean, val sourceId: UUID) : Event
    }

    sealed interface Command {
        data object DisplayShutdownPopup : Command

        data object GoToNetworkStatusScreen : Command
        data object GoToProductInfoScreen : Command
        data object GoToNetworkInterfaceScreen : Command
        data object GoToLatencyScreen : Command
        /**
         * This command carries no text, so whoever handles it supplies the message.
         */
        data object ShowSnackBar : Command
    }

    enum class AccessoryType {
        AEROBASE,
        MANOLO,
        UNKOWN
    }
}
