/*
 * Pairs a balance value with whether that value may be written.
 */
package io.zalvaro.lightmyfire.core.audio.model

data class BalanceState(
  val balance: Int,
  val isWritable: Boolean
)
