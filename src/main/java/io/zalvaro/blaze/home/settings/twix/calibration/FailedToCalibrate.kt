/*
 * Data state holding the Throwable from a failed calibration; equality compares that error.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal data class FailedToCalibrate(
    val error: Throwable
) : RoomCorrectionState()
