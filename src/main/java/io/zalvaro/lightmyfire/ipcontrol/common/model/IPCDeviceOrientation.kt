/*
 * Serializable model holding a configured orientation and a detected one, each defaulting to
 * Unknown when absent, plus a nested payload that carries only an orientation to set.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCDeviceOrientation(
    val orientation: Orientation = Orientation.Unknown,
    val detectedOrientation: Orientation = Orientation.Unknown
) {
    @Serializable
    enum class Orientation {
        /**
         * The SerialName annotations make each constant read and write as its lowercase string.
         */
        @SerialName("auto")
        Auto,

        @SerialName("wall")
        Wall,

        @SerialName("shelf")
        Shelf,

        @SerialName("unknown")
        Unknown
    }

    /**
     * Unlike the outer class, orientation has no default here, so decoding fails when the field is
     * missing.
     */
    @Serializable
    data class SetOrientation(val orientation: Orientation)
}
