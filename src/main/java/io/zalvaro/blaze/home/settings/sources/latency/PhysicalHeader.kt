/*
 * Stateless singleton list item for the PhysicalHeader row; equality is identity.
 */
package io.zalvaro.blaze.home.settings.sources.latency

object PhysicalHeader : RecyclerLatencyItem()
