/*
 * Key strings used by every viewType and targetId accessor.
 */
package io.zalvaro.blaze.home.settings.sources.latency

object LatencyBundleArgs {
    const val targetId = "targetId"
    const val viewType = "view_type"
}
