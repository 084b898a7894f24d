/*
 * Audio settings event type marking that a system's settings were added.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class AudioSettingsAdded(systemId: UUID) : AudioSettingsEvent(systemId)
