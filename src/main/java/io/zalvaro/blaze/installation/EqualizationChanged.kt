/*
 * Audio settings event signalling that a system's equalization changed.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class EqualizationChanged(systemId: UUID) : AudioSettingsEvent(systemId)
