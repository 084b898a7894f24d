package io.zalvaro.lightmyfire.core.topology.model

import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

/**
 * Represents a system in the domain layer
 *
 * A system is a group of device assembled together to produce the same experience.
 *
 * @param id system unique identifier
 * @param groupId group identifier
 * @param devices devices in the system, keyed by device identifier
 * @param type system type
 * @param name system name
 * @param availableFeatures set of available feature(s)
 * @param syncFamily sync family of the system
 * @param isGroupLeader true if this system is the group leader
 */
data class System(
    val id: UUID,
    val groupId: UUID,
    val devices: Map<UUID, Device>,
    val type: Type,
    val name: String,
    val availableFeatures: Set<Feature>,
    val syncFamily: SyncFamily,
    val isGroupLeader: Boolean,
) {

    enum class Type {
        Solo,
        Duo,
        Surround,
        Multi,
        Loop,
    }

    enum class Feature {
        AdaptiveVolumeLevelPerSource,
        AdaptiveVolumeLevelPerMode,
        ADHCalibration,
        Balance,
        BassReducerPerMode,
        BatteryPowered,
        ConfigurationBundle,
        Display,
        Equalizer,
        EqualizerPerMode,
        LatencyControlPerSource,
        LatencyControlPerSystem,
        LedMode,
        LoudnessPerMode,
        NightMode,
        NightModeOverlay,
        NightModePerSource,
        NeutralModeOverride,
        PerDeviceBluetoothControl,
        PowerManagement,
        PreferredInterfaceControl,
        PreOutPerSource,
        RenderingMode,
        RenderingModesPerSourceType,
        RoomAdaptation,
        SAM,
        Standby,
    }

    data class Device(
        val id: UUID,
        val isSystemLeader: Boolean,
        val role: io.zalvaro.lightmyfire.core.topology.model.Device.Role?,
        val name: String?,
        val serial: String?,
    )

    /**
     * Null when no device is flagged as leader; if several are, the map's iteration order decides
     * which one is returned.
     */
    val leader: Device? by lazy {
        devices.values.firstOrNull { it.isSystemLeader }
    }

    /**
     * Hardware platform of this system, obtained by taking the max platform of all
     * devices, or Unknown when no device has a home product platform.
     */
    val platform: ProductType.HomeProduct.HardwarePlatform by lazy {
        // The safe cast drops devices whose serial does not resolve to a home product. The max
        // follows the natural ordering of the platform type.
        devices.values.mapNotNull {
            ProductType.fromSerial(it.serial ?: "") as? ProductType.HomeProduct
        }.map {
            it.platform
        }.maxOrNull()
            ?: ProductType.HomeProduct.HardwarePlatform.Unknown
    }

    fun plusDevice(device: Device): System {
        // Returns a new System and leaves this one unchanged; an entry with the same device id is
        // replaced, not duplicated. The copy computes its own leader and platform, because lazy
        // values declared in the body are not constructor properties.
        return copy(devices = devices + (device.id to device))
    }
}
