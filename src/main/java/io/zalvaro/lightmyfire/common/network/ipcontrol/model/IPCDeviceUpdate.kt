/*
 * Kotlinx-serialization model of a device's software-update state: a status plus optional download
 * progress, installation progress and new-release details, with a nested message that carries only
 * a status.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCDeviceUpdate(
  val status: Status = Status.Unknown,
  val downloadProgress: DownloadProgress? = null,
  val installationProgress: Int? = null,
  val newRelease: NewRelease? = null,
) {
  @Serializable
  enum class Status {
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

    /**
     * Has no SerialName, so it is encoded as "Unknown"; it is also the status used when the field
     * is absent.
     */
    Unknown,
  }

  @Serializable
  data class DownloadProgress(
    val size: Int,
    val downloadedBytes: Int,
  )

  @Serializable
  data class NewRelease(
    val version: String,
    val canonicalVersion: String,
    val requiredAtSetup: Boolean = false,
  )

  @Serializable
  data class SetStatus(val status: Status)
}
