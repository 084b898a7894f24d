/*
 * Declares the two one-off outcomes a room-correction deletion can report.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.components

interface RoomCorrectionDeleteScreen {
    sealed interface Command {
        data object ShowSuccessfulDeletion : Command
        data object ShowFailedDeletion : Command
    }
}
