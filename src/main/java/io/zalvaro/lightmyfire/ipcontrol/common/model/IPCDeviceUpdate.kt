/*
 * Serializable model of a device's update state: a status enum plus optional download progress and
 * new-release details, each defaulted so an empty object decodes to Unknown with both nulls.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Information about new release availability, or download/update progress.
 */
@Serializable
data class IPCDeviceUpdate(
    val status: Status = Status.Unknown,
    val downloadProgress: DownloadProgress? = null,
    val newRelease: NewRelease? = null,
) {
    @Serializable
    enum class Status {
        /**
         * Wire names are camelCase; Unknown has no SerialName, so it is encoded by its Kotlin
         * name.
         */
        @SerialName("upToDate")
        UpToDate,

        @SerialName("downloading")
        Downloading,

        @SerialName("verifying")
        Verifying,

        @SerialName("installing")
        Installing,

        @SerialName("readyForUpdate")
        ReadyForUpdate,

        @SerialName("applying")
        Applying,

        // Used when not set
        Unknown,
    }

    @Serializable
    data class DownloadProgress(
        val size: Int,
        val downloadedBytes: Int,
    )

    /**
     * requiredAtSetup falls back to false when absent.
     */
    @Serializable
    data class NewRelease(
        val version: String,
        val canonicalVersion: String,
        val requiredAtSetup: Boolean = false,
    )

    /**
     * status has no default here, so decoding fails without it.
     */
    @Serializable
    data class SetStatus(
        val status: Status,
    )
}
