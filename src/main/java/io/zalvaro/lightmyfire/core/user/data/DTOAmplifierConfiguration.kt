/*
 * Pairs a parsed amplifier configuration with its raw JSON text and an optional deletion time, and
 * turns it into the audio layer's selectable model. The outer class is serialized by
 * DTOAmplifierConfigurationSerializer, while the nested Configuration, Metadata and Linkage
 * classes use generated serializers.
 */
package io.zalvaro.lightmyfire.core.user.data

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.common.serialization.serializer.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable(with = DTOAmplifierConfigurationSerializer::class)
data class DTOAmplifierConfiguration(
    val configuration: Configuration,
    val configurationJson: String,
    val deletedAt: Date? = null
) {
    /**
     * updatedAt falls back to creationTime, so a configuration that was never modified reports
     * equal updatedAt and createdAt. Each Linkage becomes one DeviceMetadata, null profile ids
     * included. deletedAt is not carried over.
     */
    fun toGenericModel(): AmplifierConfiguration.Selectable =
        AmplifierConfiguration.Selectable(
            id = configuration.systemMetadata.configurationId,
            name = configuration.configurationName,
            deviceMetadata = configuration.systemMetadata.linkage.map { AmplifierConfiguration.DeviceMetadata(it.samProfileId) },
            updatedAt = configuration.systemMetadata.modificationTime
                ?: configuration.systemMetadata.creationTime,
            createdAt = configuration.systemMetadata.creationTime,
            configurationJson = configurationJson
        )

    @Serializable
    data class Configuration(
        val configurationName: String,
        val systemMetadata: Metadata
    ) {
        // Both dates go through DateSerializer. A missing linkage field decodes as an empty list.
        @Serializable
        data class Metadata(
            val configurationId: Long,
            @Serializable(with = DateSerializer::class)
            val creationTime: Date,
            @Serializable(with = DateSerializer::class)
            val modificationTime: Date? = null,
            val linkage: List<Linkage> = listOf()
        ) {
            /**
             * A linkage entry without samProfileId decodes with null.
             */
            @Serializable
            data class Linkage(
                val samProfileId: Int? = null
            )
        }
    }
}
