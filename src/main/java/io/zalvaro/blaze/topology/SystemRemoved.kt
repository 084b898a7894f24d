/*
 * System event reporting that the system with this id disappeared.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class SystemRemoved(systemId: UUID) : SystemEvent(systemId)
