/*
 * Audio settings event signalling an ADH calibration change for one node.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class ADHCalibrationChanged(override val nodeId: UUID) : AudioSettingsEvent()
