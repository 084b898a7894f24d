/*
 * Audio settings event that carries only the id of the system concerned.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class FeaturesChanged(systemId: UUID): AudioSettingsEvent(systemId)
