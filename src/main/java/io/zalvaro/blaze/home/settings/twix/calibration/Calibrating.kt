/*
 * Singleton RoomCorrectionState case with no data, standing for calibration in progress.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object Calibrating : RoomCorrectionState()
