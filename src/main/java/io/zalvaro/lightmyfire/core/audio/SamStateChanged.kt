package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

/**
 * Data class wrapping one node UUID as an AudioSettingsEvent; its kind is known from its type
 * alone.
 */
data class SamStateChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
