/*
 * Stateless singleton list item marking the description entry among latency items.
 */
package io.zalvaro.blaze.home.settings.sources.latency

object Description : RecyclerLatencyItem()
