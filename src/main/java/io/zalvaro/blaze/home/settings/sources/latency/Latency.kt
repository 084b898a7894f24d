/*
 * List item that carries one LatencyState for a latency row.
 */
package io.zalvaro.blaze.home.settings.sources.latency

data class Latency(val state: LatencyState) : RecyclerLatencyItem()
