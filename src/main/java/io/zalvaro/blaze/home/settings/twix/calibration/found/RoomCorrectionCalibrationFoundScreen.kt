/*
 * Defines a sealed set of two singleton commands, so a `when` over Command can be exhaustive
 * without an else branch.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.found

interface RoomCorrectionCalibrationFoundScreen {
    sealed interface Command {
        data object GoToRoomCalibrationScreen : Command
        data object ShowMicsRequiredDialog : Command
    }
}
