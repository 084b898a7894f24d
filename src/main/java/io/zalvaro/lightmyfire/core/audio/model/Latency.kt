/*
 * Latency setting that is either automatic, holding only the current value, or manual, which adds
 * an allowed range and a default.
 */
package io.zalvaro.lightmyfire.core.audio.model

import kotlin.ranges.IntRange

sealed interface Latency {
    val current: Int

    /**
     * Returns a copy of the same variant with only current changed, so Manual keeps its range and
     * defaultValue.
     */
    fun withLatency(newLatency: Int): Latency

    data class Auto(override val current: Int) : Latency {
        override fun withLatency(newLatency: Int): Auto =
            copy(current = newLatency)
    }

    data class Manual(
        override val current: Int,
        val range: IntRange,
        val defaultValue: Int,
    ) : Latency {
        override fun withLatency(newLatency: Int): Manual =
            copy(current = newLatency)
    }
}
