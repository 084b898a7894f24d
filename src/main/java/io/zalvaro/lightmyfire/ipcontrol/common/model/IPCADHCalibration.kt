/*
 * Models a serializable calibration state: a lifecycle status plus the outcome of the latest run,
 * each defaulting to its not-yet-run entry, so an empty JSON object decodes to Uncalibrated with
 * None.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCADHCalibration(
    val status: Status = Status.Uncalibrated,
    val mostRecentResult: Result = Result.None,
) {
    @Suppress("EnumEntryName")
    @Serializable
    enum class Status {
        @SerialName("uncalibrated")
        Uncalibrated,

        @SerialName("calibrating")
        Calibrating,

        @SerialName("calibrated")
        Calibrated,

        @SerialName("disabled")
        Disabled,
    }

    @Serializable
    enum class Result {
        @SerialName("none")
        None,

        @SerialName("success")
        Success,

        /**
         * The wire names differ from the entry names here: OpenCircuit is sent as open and
         * ShortCircuit as short.
         */
        @SerialName("open")
        OpenCircuit,

        @SerialName("short")
        ShortCircuit,

        @SerialName("fault")
        Fault,
    }

    @Serializable
    data class SetStatus(val status: Status)
}
