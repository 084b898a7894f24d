/*
 * Holds a device's description as a kotlinx.serialization model, plus small payloads that carry
 * only a new name or setup state. Fields of type UUID go through UUIDSerializer.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.UUIDSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Only role, firmwareFamily and setupState have defaults, so they fall back to Unknown when
 * absent. Any other missing key makes decoding fail.
 */
@Serializable
data class IPCDevice(
    @Serializable(UUIDSerializer::class)
    val deviceId: UUID,
    @Serializable(UUIDSerializer::class)
    val systemId: UUID,
    @Serializable(UUIDSerializer::class)
    val groupId: UUID,
    val model: String,
    val release: Release,
    val serial: String,
    val role: Role = Role.Unknown,
    val deviceName: String,
    val firmwareFamily: FirmwareFamily = FirmwareFamily.Unknown,
    val ipControlVersion: String,
    val setupState: SetupState = SetupState.Unknown,
) {

    @Serializable
    data class SetName(val deviceName: String)

    @Serializable
    data class SetSetupState(val setupState: SetupState)

    @Serializable
    enum class Role {
        /**
         * These entries have no SerialName, so they match their exact Kotlin names, such as
         * "FrontLeft".
         */
        Mono,
        FrontLeft,
        FrontRight,
        Unknown,
    }

    @Serializable
    data class Release(
        val version: String,
        val canonicalVersion: String,
        val buildType: BuildType = BuildType.Unknown,
    ) {
        @Serializable
        enum class BuildType {
            /**
             * Lowercase wire names: "debug" decodes to Debug. Unknown keeps its own name, and
             * under default Json settings an unlisted string is an error rather than Unknown.
             */
            @SerialName("debug") Debug,
            @SerialName("release") Release,
            Unknown,
        }
    }

    @Serializable
    enum class SetupState {
        @SerialName("ongoing") Ongoing,
        @SerialName("finalized") Finalized,
        Unknown,
    }

    @Serializable
    enum class FirmwareFamily {
        DOS,
        SDOS,
        Unknown,
    }
}
