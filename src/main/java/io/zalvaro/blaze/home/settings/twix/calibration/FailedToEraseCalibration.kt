/*
 * Data state wrapping the Throwable from a failed erase; equality depends on it.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal data class FailedToEraseCalibration(
    val error: Throwable
) : RoomCorrectionState()
