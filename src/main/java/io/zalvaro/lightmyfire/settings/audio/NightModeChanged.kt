/*
 * Night mode event: an AudioSettingsEvent carrying only its systemId, compared by that id.
 */
package io.zalvaro.lightmyfire.settings.audio

import java.util.UUID

data class NightModeChanged(override val systemId: UUID) : AudioSettingsEvent()
