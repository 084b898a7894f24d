/*
 * System event reporting that the system with this id appeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class SystemAdded(systemId: UUID) : SystemEvent(systemId)
