/*
 * Carries just the node UUID; equals, hashCode and copy come from the data class over nodeId.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RenderingModeEqualizerChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
