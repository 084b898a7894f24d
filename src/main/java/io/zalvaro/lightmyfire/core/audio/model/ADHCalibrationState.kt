/*
 * Lists calibration states, with Disabled and Unknown alongside the three calibration stages.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class ADHCalibrationState {
  Uncalibrated,
  Calibrating,
  Calibrated,
  Disabled,
  Unknown
}
