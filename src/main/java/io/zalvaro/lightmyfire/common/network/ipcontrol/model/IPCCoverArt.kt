package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the property name is the JSON key; renaming it breaks decoding.
 */
@Serializable
internal data class IPCCoverArt(
    val data: String
)
