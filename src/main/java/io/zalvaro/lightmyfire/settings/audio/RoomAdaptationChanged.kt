/*
 * Audio settings event that carries only the affected system's UUID.
 */
package io.zalvaro.lightmyfire.settings.audio

import java.util.UUID

/**
 * As a data class, two instances are equal when their systemIds match.
 */
data class RoomAdaptationChanged(override val systemId: UUID) : AudioSettingsEvent()
