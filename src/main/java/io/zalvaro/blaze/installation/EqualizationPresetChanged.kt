/*
 * Audio settings event signalling that a system's equalization preset changed.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class EqualizationPresetChanged(systemId: UUID) : AudioSettingsEvent(systemId)
