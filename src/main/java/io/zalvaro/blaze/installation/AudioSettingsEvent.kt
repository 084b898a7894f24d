/*
 * Sealed base for audio settings events, each carrying the affected systemId.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

sealed class AudioSettingsEvent(val systemId: UUID)
