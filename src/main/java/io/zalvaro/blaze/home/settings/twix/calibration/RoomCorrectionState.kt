/*
 * Sealed base for the flow states the presenter switches on.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

sealed class RoomCorrectionState
