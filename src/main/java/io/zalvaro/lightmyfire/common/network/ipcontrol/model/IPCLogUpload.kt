/*
 * Defines kotlinx.serialization models for log uploads: IPCLogUpload decodes a status string into
 * Status, while Upload nests a device serial number and timestamp.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLogUpload(
    val uploadLogsStatus: Status = Status.Unknown
) {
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
         * Unknown has no SerialName, so it is written as "Unknown".
         */
        Unknown
    }

    @Serializable
    data class Upload(
        val mainDeviceInfo: MainDeviceInfo
    ) {
        @Serializable
        data class MainDeviceInfo(
            val serialNumber: String,
            val timeStamp: String
        )
    }
}
