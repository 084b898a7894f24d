/*
 * Serializable model of an amplifier configuration: a name plus metadata holding an id, creation
 * and optional modification dates, and linkage entries.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.core.common.serialization.serializer.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class IPCAmplifierConfiguration(
    val configurationName: String,
    val systemMetadata: Metadata,
) {
    /**
     * Uses SetAmplifierConfigurationSerializer instead of the generated serializer, so its encoded
     * form is set by that class.
     */
    @Serializable(with = SetAmplifierConfigurationSerializer::class)
    data class SetConfiguration(
        val rawConfiguration: String,
    )

    /**
     * When decoding, an absent modificationTime becomes null and an absent linkage becomes an
     * empty list.
     */
    @Serializable
    data class Metadata(
        val configurationId: Long,
        @Serializable(with = DateSerializer::class)
        val creationTime: Date,
        @Serializable(with = DateSerializer::class)
        val modificationTime: Date? = null,
        val linkage: List<Linkage> = listOf(),
    ) {
        /**
         * An empty object decodes to a Linkage whose samProfileId is null.
         */
        @Serializable
        data class Linkage(
            val samProfileId: Int? = null,
        )
    }
}
