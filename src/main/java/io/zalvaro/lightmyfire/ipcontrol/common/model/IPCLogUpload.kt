/*
 * Serializable models for log uploads: a status holder whose states are written as lowercase
 * names, and an upload payload with the main device's serial number and timestamp.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLogUpload(
    val uploadLogsStatus: Status = Status.Unknown,
) {
    @Serializable
    data class Upload(
        val mainDeviceInfo: MainDeviceInfo,
    ) {
        @Serializable
        data class MainDeviceInfo(
            val serialNumber: String,
            val timeStamp: String,
        )
    }

    @Serializable
    enum class Status {
        @SerialName("idle")
        Idle,

        @SerialName("collecting")
        Collecting,

        @SerialName("uploading")
        Uploading,

        @SerialName("success")
        Success,

        @SerialName("error")
        Error,

        /**
         * Without a SerialName it is written as "Unknown"; it is also the default used when
         * uploadLogsStatus is absent from decoded input.
         */
        Unknown,
    }
}
