/*
 * A sealed hierarchy of settings rows for a system settings screen. Toggles carry active and
 * enabled flags, redirects carry what is needed to open another screen, and icon buttons, status
 * rows, speaker rows and section headers make up the rest. Every type holds values only and
 * defines no behaviour. Because the hierarchy is sealed, a `when` over it can be exhaustive
 * without an else branch. The data classes and data objects compare by value or by type.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.home.settings.powermodes.domain.ActiveMode
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

sealed class SystemSettingsElement {
  /**
   * Each subclass must supply both flags. Three of the six default isEnabled to true, so callers
   * may omit it for those.
   */
  sealed class Toggle : SystemSettingsElement() {
    abstract val isActive: Boolean
    abstract val isEnabled: Boolean

    /**
     * This is the only toggle with fields beyond the two flags: it also carries a source id and
     * the isJackOptical flag.
     */
    data class PhysicalAutoSwitch(
      override val isActive: Boolean,
      override val isEnabled: Boolean = true,
      val sourceId: UUID,
      val isJackOptical: Boolean,
    ) : Toggle()

    data class Leds(
      override val isActive: Boolean,
      override val isEnabled: Boolean,
    ) : Toggle()

    data class NightMode(
      override val isActive: Boolean,
      override val isEnabled: Boolean,
    ) : Toggle()

    data class NightModeOverlay(
      override val isActive: Boolean,
      override val isEnabled: Boolean = true,
    ) : Toggle()

    data class RoomAdaptation(
      override val isActive: Boolean,
      override val isEnabled: Boolean,
    ) : Toggle()

    data class NeutralRenderingMode(
      override val isActive: Boolean,
      override val isEnabled: Boolean = true,
    ) : Toggle()
  }

  sealed class Redirect : SystemSettingsElement() {
    data class SystemName(val name: String) : Redirect()

    data object SplitSystem : Redirect()

    data object NetworkStatus : Redirect()

    data class BluetoothSourceSettings(val sourceId: UUID) : Redirect()

    /**
     * Declared as a plain object rather than a data object, so its toString prints the class name
     * with a hash. The data objects around it print only their name. Equality is identity for any
     * singleton either way.
     */
    object LedBehavior : Redirect()

    data object CreateStereo : Redirect()

    data object CreateDualAmp : Redirect()

    data class RoomCorrection(val deviceId: UUID) : Redirect()

    data class ProductInfo(val deviceId: UUID) : Redirect()

    data class TwixOrientation(val deviceId: UUID) : Redirect()

    object DolbyLicense : Redirect()

    /**
     * quantity is nullable, and data class equality treats null as different from 0.
     */
    data class Sam(val quantity: Int?) : Redirect()

    object SourceSettings : Redirect()

    data class Tone(val currentPreset: EqualizerState.Preset) : Redirect()

    data class Equalizer(val currentPreset: EqualizerState.Preset) : Redirect()

    data class Balance(val balance: Int?) : Redirect()

    data object OnlineSourcesSettings : Redirect()

    data object ConnectorsSettings : Redirect()

    object NetworkInterfaces : Redirect()

    data object DisplaySettings : Redirect()

    object SourceLatency : Redirect()

    data object SystemLatency : Redirect()

    data object ADHCalibration : Redirect()

    data object AmplifierConfiguration : Redirect()

    /**
     * The type is fully qualified because this subclass is itself named RenderingModes and would
     * shadow an import of the same simple name.
     */
    data class RenderingModes(
      val activeMode: io.zalvaro.lightmyfire.core.source.model.RenderingModes.Mode,
    ) : Redirect()

    data class Assistants(
      val alexaEnabled: Boolean,
    ) : Redirect()

    data class ProductTips(
      val productFamily: ProductType.Family,
    ) : Redirect()

    data class PowerModes(
      val activeMode: ActiveMode,
    ) : Redirect()
  }

  /**
   * Two singleton buttons with no payload.
   */
  sealed class IconButton : SystemSettingsElement() {
    data object Standby : IconButton()

    data object Shutdown : IconButton()
  }

  /**
   * chargeLevel is a plain Int, and no range is checked here.
   */
  data class BatteryStatus(
    val productType: ProductType,
    val chargeLevel: Int,
    val isPlugged: Boolean,
  ) : SystemSettingsElement()

  data class MicrophoneStatus(
    val isEnabled: Boolean,
    val isTwix: Boolean,
  ) : SystemSettingsElement()

  /**
   * Each side's id, serial and product type are nullable on their own, and nothing here ties them
   * together. Only the system family and the swap flag are required.
   */
  data class StereoChannels(
    val leftDeviceId: UUID?,
    val leftSerial: String?,
    val leftProductType: ProductType?,
    val rightDeviceId: UUID?,
    val rightSerial: String?,
    val rightProductType: ProductType?,
    val systemProductFamily: ProductType.Family,
    val isSwapEnabled: Boolean,
  ) : SystemSettingsElement()

  /**
   * Has the same per-side nullable layout as StereoChannels, but with no swap flag.
   */
  data class DualAmplifier(
    val amplifierAId: UUID?,
    val amplifierASerial: String?,
    val amplifierAProductType: ProductType?,
    val amplifierBId: UUID?,
    val amplifierBSerial: String?,
    val amplifierBProductType: ProductType?,
    val systemProductFamily: ProductType.Family,
  ) : SystemSettingsElement()

  /**
   * Online rows identify a device by id. Offline rows carry no id, only the family, the system
   * name and the channel role.
   */
  sealed class Speaker : SystemSettingsElement() {
    data class Online(
      val deviceId: UUID,
      val productType: ProductType,
      val deviceName: String,
      val channel: Device.Role,
    ) : Speaker()

    data class Offline(
      val productFamily: ProductType.Family,
      val systemName: String,
      val channel: Device.Role,
    ) : Speaker()
  }

  /**
   * Header markers without data. Each is a data object, so equality is by type alone.
   */
  sealed class Section : SystemSettingsElement() {
    data object ProductInfo : Section()

    data object InputSettings : Section()

    data object Speakers : Section()

    data object Channels : Section()

    data object Amplifiers : Section()

    data object Advanced : Section()

    data object Audio : Section()

    data object NetworkSettings : Section()
  }
}
