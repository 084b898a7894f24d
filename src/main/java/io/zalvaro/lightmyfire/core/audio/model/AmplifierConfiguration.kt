/*
 * Models amplifier configurations as two sealed variants: Selectable carries the configuration
 * JSON, and Active omits it. Both share one ordering through compareTo, so a list mixing the two
 * variants sorts consistently.
 */
package io.zalvaro.lightmyfire.core.audio.model

import java.util.Date

sealed interface AmplifierConfiguration : Comparable<AmplifierConfiguration> {
  val id: Long
  val updatedAt: Date
  val createdAt: Date
  val name: String
  val deviceMetadata: List<DeviceMetadata>

  /**
   * A null samProfileId means the device has no profile, and containsSam skips it.
   */
  data class DeviceMetadata(
    val samProfileId: Int?
  )

  data class Selectable(
    override val id: Long,
    override val name: String,
    override val deviceMetadata: List<DeviceMetadata>,
    override val updatedAt: Date,
    override val createdAt: Date,
    val configurationJson: String
  ) : AmplifierConfiguration {

    // Only the size of the configuration payload is printed, not its content
    override fun toString(): String {
      return "AmplifierConfiguration.Selectable(id=$id, updatedAt=$updatedAt, createdAt=$createdAt, " +
        "name=$name, deviceMetadata=$deviceMetadata, configuration=String(size=${configurationJson.length}))"
    }
  }

  data class Active(
    override val id: Long,
    override val name: String,
    override val deviceMetadata: List<DeviceMetadata>,
    override val updatedAt: Date,
    override val createdAt: Date
  ) : AmplifierConfiguration {

    /**
     * Returns true only when both id and updatedAt agree, so a Selectable with the same id but a
     * newer updatedAt no longer matches.
     */
    fun matches(other: Selectable): Boolean {
      return id == other.id && updatedAt == other.updatedAt
    }
  }

  /**
   * Sorts by name first, then by older updatedAt, then by lower id. For example, two entries both
   * named "A" are ordered by updatedAt ascending.
   */
  override fun compareTo(other: AmplifierConfiguration): Int {
    return when {
      name != other.name -> name.compareTo(other.name)
      updatedAt != other.updatedAt -> updatedAt.compareTo(other.updatedAt)
      else -> id.compareTo(other.id)
    }
  }
}
