/*
 * Declares a sealed command type with exactly two singleton cases, nested in the screen interface.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating

interface RoomCorrectionCalibratingScreen {
    sealed interface Command {
        data object GoToSuccessScreen : Command
        data object GoToErrorScreen : Command
    }
}
