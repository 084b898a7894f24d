/*
 * AudioSettingsEvent for one node, with the nodeId UUID as its whole state.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class SystemLatencyChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
