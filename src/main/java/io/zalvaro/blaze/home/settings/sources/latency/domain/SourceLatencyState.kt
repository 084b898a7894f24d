/*
 * Holds one source's identity, type, host role, current latency, allowed latency range and default
 * latency, which the list's cards read and the reset callback sends back.
 */
package io.zalvaro.blaze.home.settings.sources.latency.domain

import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID

data class SourceLatencyState(
    val id: UUID,
    val type: Source.Type,
    val hostDeviceRole: Device.Role?,
    val latency: Int,
    val minLatency: Int,
    val maxLatency: Int,
    val defaultLatency: Int
)
