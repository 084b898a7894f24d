/*
 * Singleton RoomCorrectionState case with no data, for erasing in progress.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object ErasingCalibration : RoomCorrectionState()
