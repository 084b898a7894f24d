/*
 * Models room-correction state as a serializable record of the active flag, the calibration status
 * and the latest calibration result. The nested enums' SerialName values fix the camel-case
 * strings used on the wire.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCRoomCorrection(
    val active: Boolean,
    val status: CalibrationStatus,
    val mostRecentResult: CalibrationResult = CalibrationResult.None
) {

    /**
     * Carries only a status, without the active flag or result.
     */
    @Serializable
    data class SetStatus(
        val status: CalibrationStatus,
    )

    @Serializable
    enum class CalibrationStatus {
        @SerialName("calibrationDataAbsent")
        CalibrationDataAbsent,

        @SerialName("calibrationDataPresent")
        CalibrationDataPresent,

        @SerialName("calibrating")
        Calibrating;
    }

    @Serializable
    enum class CalibrationResult {
        @SerialName("success")
        Success,

        @SerialName("none")
        None,

        @SerialName("tooNoisy")
        TooNoisy,

        @SerialName("generalCalibrationError")
        GeneralCalibrationError
    }
}
