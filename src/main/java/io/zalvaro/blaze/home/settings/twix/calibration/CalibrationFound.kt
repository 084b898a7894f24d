/*
 * Singleton RoomCorrectionState case with no fields, used when calibration is found.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object CalibrationFound : RoomCorrectionState()
