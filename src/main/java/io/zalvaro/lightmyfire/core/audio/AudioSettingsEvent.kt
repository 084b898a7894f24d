/*
 * Sealed audio settings events, where every subtype must identify its node by UUID.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

sealed class AudioSettingsEvent {
    abstract val nodeId: UUID
}
