/*
 * Configuration event marking that a source was added on a host.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

class ConfigurationAdded(sourceId: UUID, hostId: UUID) : LiveIsLifeEvent(sourceId, hostId)
