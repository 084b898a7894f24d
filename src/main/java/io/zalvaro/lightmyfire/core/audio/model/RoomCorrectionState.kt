/*
 * Room correction calibration progress: uncalibrated, in progress, or calibrated.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class RoomCorrectionState {
    Uncalibrated,
    Calibrating,
    Calibrated,
}
