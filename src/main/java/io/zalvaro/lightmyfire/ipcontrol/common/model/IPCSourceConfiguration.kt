/*
 * Serializable models that map a source-type key to a rendering-mode configuration: a read form
 * with the current and available modes, and a set form carrying only the mode to apply.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.SourceRenderingModeSerializer
import kotlinx.serialization.Serializable

/**
 * The map defaults to null, so input without this field still decodes.
 */
@Serializable
data class IPCSourceConfiguration(
    val renderingModesPerSourceType: Map<String, Configuration>? = null
) {

    /**
     * A missing renderingMode decodes as Unknown, but availableRenderingModes has no default and
     * must be present.
     */
    @Serializable
    data class Configuration(
        val renderingMode: IPCRenderingMode.Mode = IPCRenderingMode.Mode.Unknown,
        @Serializable(with = SourceRenderingModeSerializer::class)
        val availableRenderingModes: Set<IPCRenderingMode.Mode>
    )

    /**
     * Unlike the outer class, this map is required and non-null.
     */
    @Serializable
    data class SetSourceConfiguration(
        val renderingModesPerSourceType: Map<String, Configuration>
    ) {

        /**
         * This shares the name Configuration with the outer nested class, so outside code must
         * qualify it as SetSourceConfiguration.Configuration.
         */
        @Serializable
        data class Configuration(
            val renderingMode: IPCRenderingMode.Mode = IPCRenderingMode.Mode.Unknown,
        )
    }
}
