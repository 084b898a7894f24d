/*
 * Serializable error with a required code; the JSON details and the message are optional and
 * default to null.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class IPCError(
  val code: String,
  val details: JsonElement? = null,
  val message: String? = null
)
