/*
 * Audio settings event signalling that equalization was switched on or off.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class EqualizationEnabledChanged(systemId: UUID) : AudioSettingsEvent(systemId)
