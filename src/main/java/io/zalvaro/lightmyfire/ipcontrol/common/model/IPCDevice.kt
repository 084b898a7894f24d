/*
 * Describes a device and its settings as a kotlinx.serialization model. The nested enums fix the
 * exact wire strings for firmware family, features, build type, role and setup state. Each UUID
 * goes through UUIDSerializer, and the feature set goes through DeviceFeatureSerializer. The four
 * Set classes at the end each wrap one field as a separate serializable payload.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.DeviceFeatureSerializer
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decode, deviceId, deviceName, serial, model, ipControlVersion and release are required
 * because they have no default. Any other absent key takes the default written here, so a device
 * with no role in the input gets Role.Unknown and no features gets an empty set.
 */
@Serializable
data class IPCDevice(
    @Serializable(with = UUIDSerializer::class)
    val deviceId: UUID,
    @Serializable(with = UUIDSerializer::class)
    val systemId: UUID = UUID(0, 0),
    @Serializable(with = UUIDSerializer::class)
    val groupId: UUID = UUID(0, 0),
    @Serializable(with = UUIDSerializer::class)
    val installationId: UUID? = null,
    val isSystemLeader: Boolean = true,
    val role: Role = Role.Unknown,
    val deviceName: String,
    val serial: String,
    val model: String,
    val modelFamily: String? = null,
    val powerRating: String? = null,
    val country: String? = null,
    val ipControlVersion: String,
    val firmwareFamily: FirmwareFamily = FirmwareFamily.Unknown,
    val multiroomFamily: String? = null,
    @Serializable(with = DeviceFeatureSerializer::class)
    val availableFeatures: Set<Feature> = setOf(),
    val release: Release,
    val setupState: SetupState = SetupState.Unknown,
    @Serializable(with = UUIDSerializer::class)
    val playbackTarget: UUID? = null,
) {

    @Serializable
    enum class FirmwareFamily {
        @SerialName("DOS")
        DOS,
        @SerialName("SDOS")
        SDOS,
        Unknown
    }

    /**
     * The wire names are lower camel case, for example "roomCorrection" for RoomCorrection. The
     * set field above uses DeviceFeatureSerializer rather than the default set encoding.
     */
    @Serializable
    enum class Feature {
        @SerialName("automaticInstallationId")
        AutomaticInstallationId,
        @SerialName("batteryPowered")
        BatteryPowered,
        @SerialName("chromecast")
        Chromecast,
        @SerialName("explicitInstallationId")
        ExplicitInstallationId,
        @SerialName("inputConfiguration")
        InputConfiguration,
        @SerialName("latencyControlPerSource")
        LatencyControlPerSource,
        @SerialName("orientation")
        Orientation,
        @SerialName("powerManagement")
        PowerManagement,
        @SerialName("preferredInterfaceControl")
        PreferredInterfaceControl,
        @SerialName("roomCorrection")
        RoomCorrection,
        @SerialName("standby")
        Standby,
        @SerialName("streamQuality")
        StreamQuality
    }

    /**
     * Both version strings are required whenever a Release is decoded. Only buildType may be left
     * out.
     */
    @Serializable
    data class Release(
        val version: String,
        val canonicalVersion: String,
        val buildType: BuildType = BuildType.Unknown,
    ) {
        @Serializable
        enum class BuildType {
            @SerialName("debug")
            Debug,
            @SerialName("release")
            Release,
            Unknown
        }
    }

    @Serializable
    enum class Role {
        @SerialName("Mono")
        Mono,
        @SerialName("FrontLeft")
        FrontLeft,
        @SerialName("FrontRight")
        FrontRight,
        @SerialName("loop#A")
        LoopA,
        @SerialName("loop#B")
        LoopB,
        @SerialName("loop#C")
        LoopC,
        @SerialName("loop#D")
        LoopD,
        @SerialName("loop#E")
        LoopE,
        @SerialName("loop#F")
        LoopF,
        @SerialName("loop#G")
        LoopG,
        @SerialName("loop#H")
        LoopH,
        Unknown
    }

    @Serializable
    enum class SetupState {
        @SerialName("ongoing")
        Ongoing,
        @SerialName("finalized")
        Finalized,
        Unknown
    }

    /**
     * Each of these classes serializes to an object with exactly one key, such as {"deviceName":
     * ...}.
     */
    @Serializable
    data class SetName(val deviceName: String)

    @Serializable
    data class SetSetupState(val setupState: SetupState)

    @Serializable
    data class SetCountry(val country: String)

    @Serializable
    data class SetInstallationId(
        @Serializable(with = UUIDSerializer::class)
        val installationId: UUID,
    )
}
