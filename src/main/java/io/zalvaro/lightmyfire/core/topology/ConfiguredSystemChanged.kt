/*
 * SystemEvent for a changed configured system, keyed by its nodeId UUID.
 */
package io.zalvaro.lightmyfire.core.topology

import java.util.UUID

data class ConfiguredSystemChanged (override val nodeId: UUID) : SystemEvent()
