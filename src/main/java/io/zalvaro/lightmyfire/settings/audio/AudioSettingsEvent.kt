/*
 * Base for audio settings events; each event carries its system ID.
 */
package io.zalvaro.lightmyfire.settings.audio

import java.util.UUID

sealed class AudioSettingsEvent {
    abstract val systemId: UUID
}
