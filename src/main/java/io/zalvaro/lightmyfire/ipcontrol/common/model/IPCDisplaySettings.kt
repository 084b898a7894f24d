/*
 * Serializable display settings (an auto-dimming flag and an integer brightness), with a nested
 * serializable class that carries the same two fields.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCDisplaySettings(
    val autoDimming: Boolean,
    val brightness: Int
) {
    @Serializable
    data class SetDisplaySettings(
        val brightness: Int,
        val autoDimming: Boolean,
    )
}
