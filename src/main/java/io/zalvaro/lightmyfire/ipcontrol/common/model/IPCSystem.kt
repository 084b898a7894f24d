/*
 * Models a system of devices and the payloads used to create it, rename it and reassign device
 * roles, all as kotlinx.serialization types. IPCSystem holds the system's ids, name, type, feature
 * set, multiroom family and an optional device list. CreateRequest and CreateResponse pair a list
 * of devices with the systemId returned for them, while SetName and SetRoles each carry one
 * update. UUID fields are encoded through UUIDSerializer and the feature set through
 * SystemFeatureSetSerializer instead of the default encoders.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.SystemFeatureSetSerializer
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input and then take the default. For example, a
 * payload holding only systemId, groupId, systemName and availableFeatures yields a Single system
 * with MultiroomFamily.None, null devices and isGroupLeader true.
 */
@Serializable
data class IPCSystem(
    @Serializable(with = UUIDSerializer::class)
    val systemId: UUID,
    @Serializable(with = UUIDSerializer::class)
    val groupId: UUID,

    val systemName: String,
    val systemType: Type = Type.Single,

    @Serializable(SystemFeatureSetSerializer::class)
    val availableFeatures: Set<Feature>,

    val multiroomFamily: MultiroomFamily = MultiroomFamily.None,
    val devices: List<Device>? = null,

    val isGroupLeader: Boolean = true,
) {

    /**
     * Each constant is read and written by its SerialName, so Stereo appears as "stereo". A string
     * not listed here fails to decode.
     */
    @Serializable
    enum class Type {
        @SerialName("single")
        Single,
        @SerialName("stereo")
        Stereo,
        @SerialName("surround")
        Surround,
        @SerialName("multi")
        Multi,
        @SerialName("loop")
        Loop,
    }

    /**
     * The wire names are the lowerCamel strings given by SerialName, not the constant names.
     */
    @Serializable
    enum class Feature {
        @SerialName("adaptiveVolumeLevelPerSource") AdaptiveVolumeLevelPerSource,
        @SerialName("adaptiveVolumeLevelPerMode") AdaptiveVolumeLevelPerMode,
        @SerialName("adhCalibration") AdhCalibration,
        @SerialName("balance") Balance,
        @SerialName("batteryPowered") BatteryPowered,
        @SerialName("bassReducerPerMode") BassReducerPerMode,
        @SerialName("display") Display,
        @SerialName("equalizer") Equalizer,
        @SerialName("equalizerPerMode") EqualizerPerMode,
        @SerialName("latencyControlPerSource") LatencyControlPerSource,
        @SerialName("latencyControlPerSystem") LatencyControlPerSystem,
        @SerialName("ledMode") LedMode,
        @SerialName("loudnessPerMode") LoudnessPerMode,
        @SerialName("nightMode") NightMode,
        @SerialName("nightModeOverlay") NightModeOverlay,
        @SerialName("nightModePerSource") NightModePerSource,
        @SerialName("neutralModeOverride") NeutralModeOverride,
        @SerialName("perDeviceBluetoothControl") PerDeviceBluetoothControl,
        @SerialName("powerManagement") PowerManagement,
        @SerialName("preferredInterfaceControl") PreferredInterfaceControl,
        @SerialName("preOutPerSource") PreOutPerSource,
        @SerialName("renderingMode") RenderingMode,
        @SerialName("renderingModesPerSourceType") RenderingModesPerSourceType,
        @SerialName("roomAdaptation") RoomAdaptation,
        @SerialName("samConfiguration") SamConfiguration,
        @SerialName("standby") Standby,
    }

    @Serializable
    enum class MultiroomFamily {
        @SerialName("sync33")
        Sync33,
        /**
         * None has no SerialName, so its wire name is the constant name "None", unlike the
         * lowercase "sync33".
         */
        None,
    }

    @Serializable
    data class CreateRequest(
        val systemName: String,
        val systemType: Type,
        val devices: List<Device>,
    ) {
        /**
         * Unlike SetRoles.Device, role defaults to IPCDevice.Role.Unknown here, so a create
         * request may list a device by its deviceId alone.
         */
        @Serializable
        data class Device(
            @Serializable(with = UUIDSerializer::class)
            val deviceId: UUID,
            val role: IPCDevice.Role = IPCDevice.Role.Unknown,
        )
    }

    @Serializable
    data class CreateResponse(
        @Serializable(with = UUIDSerializer::class)
        val systemId: UUID,
    )

    @Serializable
    data class SetName(
        val systemName: String,
    )

    @Serializable
    data class SetRoles(
        val devices: List<Device>,
    ) {
        /**
         * role has no default, so every entry must name a role to decode.
         */
        @Serializable
        data class Device(
            @Serializable(with = UUIDSerializer::class)
            val deviceId: UUID,
            val role: IPCDevice.Role,
        )
    }

    /**
     * Every field is nullable and defaults to null, so an entry with any subset of keys, even
     * none, decodes. Readers must handle each absent value.
     */
    @Serializable
    data class Device(
        @Serializable(with = UUIDSerializer::class)
        val deviceId: UUID? = null,
        val isSystemLeader: Boolean? = null,
        val role: IPCDevice.Role? = null,
        val deviceName: String? = null,
        val serial: String? = null,
    )
}
