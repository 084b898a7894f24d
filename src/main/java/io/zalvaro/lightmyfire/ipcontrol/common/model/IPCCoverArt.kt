/*
 * Wraps cover art as a single string serialized under the JSON key "data".
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCCoverArt(
    val data: String
)
