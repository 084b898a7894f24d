/*
 * Serializable playback position model, with a nested payload type carrying a position to set.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCPlaybackPosition(
    val position: Int,
) {
    @Serializable
    data class SetPosition(
        val position: Int,
    )
}
