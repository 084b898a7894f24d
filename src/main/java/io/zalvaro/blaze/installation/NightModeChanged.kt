/*
 * Audio settings event signalling a night mode change on the system with this UUID.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class NightModeChanged(systemId: UUID) : AudioSettingsEvent(systemId)
