/*
 * AudioSettingsEvent subtype with a nodeId override as its only field and its only basis for
 * equality.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RenderingModeLoudnessChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
