/*
 * Decodes an error object; code is required, message and details default to null, and details
 * accepts any JSON shape.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class IPCError(
    @SerialName("code")
    val code: String,

    @SerialName("details")
    val details: JsonElement? = null,

    @SerialName("message")
    val message: String? = null,
)
