/*
 * One adjustable latency entry: identifier, name, current value and allowed bounds.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import java.util.UUID

data class LatencyState(
        val id: UUID,
        val name: String,
        val latency: Int,
        val minLatency: Int,
        val maxLatency: Int,
)
