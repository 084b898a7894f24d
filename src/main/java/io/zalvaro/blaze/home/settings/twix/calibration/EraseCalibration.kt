/*
 * Singleton RoomCorrectionState case with no data, for the erase step.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object EraseCalibration : RoomCorrectionState()
