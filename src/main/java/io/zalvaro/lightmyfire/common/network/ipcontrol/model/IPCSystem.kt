/*
 * Models a system exchanged as serialized data, with both UUIDs and the feature set encoded by
 * custom serializers.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.SystemFeatureSetSerializer
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCSystem(
    @Serializable(with = UUIDSerializer::class) val systemId: UUID,
    @Serializable(with = UUIDSerializer::class) val groupId: UUID,
    val systemName: String,
    @Serializable(with = SystemFeatureSetSerializer::class) val availableFeatures: Set<Feature>,
) {
    @Serializable
    enum class Feature {
        /**
         * Feature constants use camel-case serial names, so the wire value is "equalizer" and not
         * "Equalizer".
         */
        @SerialName("equalizer")
        Equalizer,

        @SerialName("nightMode")
        NightMode,

        @SerialName("roomAdaptation")
        RoomAdaptation,

        Unknown,
    }

    /**
     * Holds only the new name, encoded as a single systemName field.
     */
    @Serializable
    data class SetName(
        val systemName: String
    )
}
