/*
 * Equalizer event: an AudioSettingsEvent carrying only its systemId, compared by that id.
 */
package io.zalvaro.lightmyfire.settings.audio

import java.util.UUID

data class EqualizerChanged(override val systemId: UUID) : AudioSettingsEvent()
