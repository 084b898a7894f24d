/*
 * Singleton RoomCorrectionState case with no data, for missing microphones.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object MicsRequired : RoomCorrectionState()
