/*
 * Audio settings event signalling that a system's custom equalization changed.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class CustomEqualizationChanged(systemId: UUID) : AudioSettingsEvent(systemId)
