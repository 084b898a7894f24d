/*
 * Sealed root of the latency list item types, so a when over them can be exhaustive.
 */
package io.zalvaro.blaze.home.settings.sources.latency

sealed class RecyclerLatencyItem
