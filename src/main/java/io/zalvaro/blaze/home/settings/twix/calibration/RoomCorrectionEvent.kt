/*
 * Sealed root type for room-correction events, so a when over it can be exhaustive.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

sealed class RoomCorrectionEvent
