/*
 * Serializable night-mode overlay state, read from "on" or "off", with a separate request body for
 * setting it.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNightModeOverlay(
    val nightModeOverlay: Overlay = Overlay.Unknown,
) {
    @Serializable
    enum class Overlay {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        /**
         * Used as the default when the field is absent.
         */
        Unknown,
    }

    @Serializable
    data class SetNightModeOverlay(
        val nightModeOverlay: Overlay,
    )
}
