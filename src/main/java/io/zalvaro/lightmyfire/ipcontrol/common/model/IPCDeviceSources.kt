/*
 * Models a device's enabled and available sources, plus a body for setting the enabled ones, for
 * kotlinx.serialization; every source set is encoded through DeviceSourceSerializer.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.DeviceSourceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key decodes to the empty-set default, while an explicit null stays null.
 */
@Serializable
data class IPCDeviceSources(
    @Serializable(DeviceSourceSerializer::class)
    val enabledSources: Set<Source>? = emptySet(),
    @Serializable(DeviceSourceSerializer::class)
    val availableSources: Set<Source>? = emptySet(),
) {
    /**
     * Unlike the fields above, enabledSources here is non-null with no default, so it must always
     * be present.
     */
    @Serializable
    data class SetSources(
        @Serializable(DeviceSourceSerializer::class)
        val enabledSources: Set<Source>,
    )

    @Serializable
    enum class Source {
        /**
         * Unknown has no SerialName, so its wire name is "Unknown".
         */
        @SerialName("arch-physical")
        ArchPhysical,

        @SerialName("spotifyconnect")
        SpotifyConnect,

        @SerialName("airplay2")
        AirPlay2,

        @SerialName("bluetooth")
        Bluetooth,

        @SerialName("optical")
        Optical,

        @SerialName("upnp")
        UPNP,

        @SerialName("raat")
        RAAT,

        Unknown
    }
}
