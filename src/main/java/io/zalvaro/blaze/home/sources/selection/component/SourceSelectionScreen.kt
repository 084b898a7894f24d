/*
 * Holds the value types for choosing a source: commands that name the id a settings or tutorial
 * view opens for, and sources grouped under their host. No logic lives here, so each data class's
 * equality comes only from its fields.
 */
package io.zalvaro.blaze.home.sources.selection.component

import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID

object SourceSelectionScreen {
  interface Command {
    data class OpenAccessorySettings(val deviceId: UUID) : Command
    data class OpenChromecastSettings(val hostDeviceId: UUID) : Command
    data class OpenSourceTutorial(val sourceType: Source.Type, val targetId: UUID) : Command
  }

  /**
   * Every kind of source shares a name, a type and a playing state, so one list can mix all three
   * kinds.
   */
  interface AvailableSource {
    val prettyName: String?
    val type: Source.Type
    val playing: Boolean

    data class Physical(
      val id: UUID,
      val hostSettingsId: UUID?,
      override val prettyName: String?,
      override val type: Source.Type,
      override val playing: Boolean
    ) : AvailableSource

    data class Bluetooth(
      val id: UUID,
      val hostNodeId: UUID,
      val advertising: Boolean,
      override val prettyName: String?,
      override val type: Source.Type,
      override val playing: Boolean
    ) : AvailableSource

    data class Online(
      val hostDeviceId: UUID,
      override val prettyName: String?,
      override val type: Source.Type,
      override val playing: Boolean
    ) : AvailableSource
  }

  /**
   * Host name and role may be null, so a container can hold sources without a known host.
   */
  data class SourceContainer(
    val hostName: String?,
    val role: Device.Role?,
    val availableSources: List<AvailableSource>
  )
}
