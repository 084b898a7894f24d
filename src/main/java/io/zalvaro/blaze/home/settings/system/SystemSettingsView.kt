/*
 * Declares the messages exchanged with the system settings screen. Event values describe what the
 * user did there. Command values name the screen or popup to show next, or a dismissal. Both
 * hierarchies are sealed, so a `when` over either one is checked for exhaustiveness, and adding a
 * case makes every such `when` handle it. No state or call order lives here; every type is an
 * immutable value.
 */
package io.zalvaro.blaze.home.settings.system

import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

interface SystemSettingsView {
    /**
     * Events split into two kinds. Click is a tap that carries at most an identifier of its
     * target. Toggle is a switch that carries its new on or off value.
     */
    sealed interface Event {
        sealed interface Click : Event {
            data object Back : Click
            data object ADHCalibration : Click
            data object AmplifierConfiguration : Click
            data object Assistants : Click
            data object Balance : Click
            data object Connectors : Click
            data object CreateDuo : Click
            data object Equalizer : Click
            data object LedBehavior : Click
            data object NetworkInterfaces : Click
            data object NetworkStatus : Click
            data object OnlineSources : Click
            data object PowerModes : Click
            data object RenderingModes : Click
            data object Standby : Click
            data object Shutdown : Click
            data object SourceLatency : Click
            data object SourceSettings : Click
            data object SplitSystem : Click
            data object SwapStereoChannels : Click
            data object SystemLatency : Click
            data object SystemName : Click
            data object SamSetting : Click
            data object DisplaySettings : Click
            data object SoftwareLicenses : Click
            /**
             * Clicks with a payload are data classes, so two clicks on the same device compare
             * equal. Clicks without a payload are data objects, with a single instance each.
             */
            data class DeviceSettings(val deviceId: UUID) : Click
            data class TwixOrientation(val deviceId: UUID) : Click
            data class Bluetooth(val sourceId: UUID) : Click
            data class ProductInfo(val deviceId: UUID) : Click
            data class ProductTips(val productFamily: ProductType.Family) : Click
            data class RoomCorrection(val deviceId: UUID) : Click
            data class DeviceIdentify(val deviceId: UUID) : Click
        }

        sealed interface Toggle : Event {
            /**
             * Read from any Toggle without matching its concrete type.
             */
            val isActive: Boolean

            data class LEDs(override val isActive: Boolean) : Toggle
            data class NeutralMode(override val isActive: Boolean) : Toggle
            data class RoomAdaptation(override val isActive: Boolean) : Toggle
            data class NightMode(override val isActive: Boolean) : Toggle
            data class NightModeOverlay(override val isActive: Boolean) : Toggle
            /**
             * Unlike the other toggles, this one also names the source whose automatic switching
             * is being changed.
             */
            data class PhysicalAutoSwitch(
                override val isActive: Boolean,
                val sourceId: UUID,
            ) : Toggle
        }
    }

    /**
     * Commands that target one device, source or product family carry its UUID or family, like the
     * Click of matching name. The other commands are data objects with no payload.
     */
    sealed interface Command {
        data object Dismiss : Command
        data object AmplifierConfigurationScreen : Command
        data object BalanceScreen : Command
        data object SourceSettingsScreen : Command
        data object SystemSplitScreen : Command
        data object OnlineSourcesScreen : Command
        data object SamScreen : Command
        data object DisplaySettings : Command
        data object SystemNamingScreen : Command
        data object NetworkStatusScreen : Command
        data object NetworkInterfaceScreen : Command
        data object PowerModeScreen : Command
        data object RenderingModesScreen : Command
        data object AssistantScreen : Command
        data object EqualizerScreen : Command
        data object LedBehaviorScreen : Command
        data object ConnectorsScreen : Command
        data object SoftwareLicenseScreen : Command
        data object StandbyPopup : Command
        data object ShutdownPopup : Command
        data object CreateDuoScreen : Command
        data object SourceLatencyScreen : Command
        data object SystemLatencyScreen : Command
        data object ADHCalibrationScreen : Command
        data class TwixOrientationScreen(val deviceId: UUID) : Command
        data class BluetoothSourceScreen(val sourceId: UUID) : Command
        data class ProductInfoScreen(val deviceId: UUID) : Command
        data class DeviceSettingsScreen(val deviceId: UUID) : Command
        data class ProductTipsScreen(val productFamily: ProductType.Family) : Command
        data class RoomCorrectionScreen(val deviceId: UUID) : Command
    }
}
