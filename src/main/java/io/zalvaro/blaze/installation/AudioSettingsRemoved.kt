/*
 * Audio settings event type marking that a system's settings were removed.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class AudioSettingsRemoved(systemId: UUID) : AudioSettingsEvent(systemId)
