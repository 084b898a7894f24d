/*
 * Serializable playback position value, plus a nested serializable request type for setting one.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCPlaybackPosition(
    val position: Int
) {
    @Serializable
    data class SetPosition(
        val position: Int
    )
}
