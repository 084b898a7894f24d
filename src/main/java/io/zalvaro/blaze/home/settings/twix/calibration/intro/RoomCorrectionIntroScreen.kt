/*
 * Groups the intro screen's commands as two objects of one sealed type.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro

interface RoomCorrectionIntroScreen {
    /**
     * Sealed, so a when over Command can skip the else branch.
     */
    sealed interface Command {
        data object ShowMicsRequiredDialog : Command
        data object GoToRoomCalibrationScreen : Command
    }
}
