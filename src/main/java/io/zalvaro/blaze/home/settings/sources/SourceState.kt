/*
 * Immutable values for one source's settings: name string resource, latency, auto-switch and
 * multi-channel flags.
 */
package io.zalvaro.blaze.home.settings.sources

import androidx.annotation.StringRes

data class SourceState(
    @StringRes val sourceNameRes: Int,
    val isLatencyAvailable: Boolean,
    val latency: Long,
    val isAutoSwitchAvailable: Boolean,
    val isAutoSwitchActive: Boolean,
    val isMultiChannelCapable: Boolean
)
