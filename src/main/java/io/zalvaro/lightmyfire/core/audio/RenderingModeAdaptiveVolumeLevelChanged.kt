/*
 * Event subtype of AudioSettingsEvent; two instances are equal exactly when their nodeId UUIDs
 * match.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RenderingModeAdaptiveVolumeLevelChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
