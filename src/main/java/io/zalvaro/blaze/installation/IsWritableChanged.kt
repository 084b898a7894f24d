/*
 * Audio settings event that carries only the id of the system concerned.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class IsWritableChanged(systemId: UUID): AudioSettingsEvent(systemId)
