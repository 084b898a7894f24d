/*
 * Singleton object with no data, used as one RoomCorrectionState case for noise analysis.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

internal object AnalyzingNoise : RoomCorrectionState()
