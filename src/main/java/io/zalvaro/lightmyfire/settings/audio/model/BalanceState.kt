/*
 * Holds an audio balance value alongside a flag for whether it is writable.
 */
package io.zalvaro.lightmyfire.settings.audio.model

data class BalanceState(
    val balance: Int,
    val isWritable: Boolean
)
