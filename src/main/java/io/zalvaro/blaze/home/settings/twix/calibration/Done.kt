/*
 * Final state value; didEraseCalibration defaults to false unless erasing was reported.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal data class Done(
    val didEraseCalibration: Boolean = false
) : RoomCorrectionState()
