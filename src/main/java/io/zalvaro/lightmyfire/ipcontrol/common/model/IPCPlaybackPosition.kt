package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

/**
 * Renaming the property changes its serialized field name, breaking peers.
 */
@Serializable
internal data class IPCPlaybackPosition(
    val position: Int
) {
    @Serializable
    internal data class SetPosition(
        val position: Int
    )
}
