/*
 * SAM setting: whether it is enabled, plus an integer quantity.
 */
package io.zalvaro.lightmyfire.core.audio.model

data class SAMState(
    val enabled: Boolean,
    val quantity: Int,
)
