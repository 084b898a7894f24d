/*
 * Stateless singleton list item for the OtherHeader row; equality is identity.
 */
package io.zalvaro.blaze.home.settings.sources.latency

object OtherHeader : RecyclerLatencyItem()
