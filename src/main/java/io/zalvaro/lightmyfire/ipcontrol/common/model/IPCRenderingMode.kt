/*
 * Kotlinx-serializable rendering-mode state (the current mode plus the available set, read through
 * RenderingModeSerializer) and a nested request that carries one mode.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.RenderingModeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing renderingMode decodes as Unknown; availableRenderingModes has no default, so it is
 * required.
 */
@Serializable
data class IPCRenderingMode(
    val renderingMode: Mode = Mode.Unknown,
    @Serializable(with = RenderingModeSerializer::class)
    val availableRenderingModes: Set<Mode>,
) {
    @Serializable
    enum class Mode(
        val serialName: String,
    ) {
       @SerialName("neutral") Neutral("neutral"),
       @SerialName("movie") Movie("movie"),
       @SerialName("music") Music("music"),
       @SerialName("podcast") Podcast("podcast"),
       @SerialName("spatial") Spatial("spatial"),
       @SerialName("voice") Voice("voice"),
       Unknown("unknown"),
    }

    @Serializable
    data class SetRenderingMode(
        val renderingMode: Mode,
    )

}
