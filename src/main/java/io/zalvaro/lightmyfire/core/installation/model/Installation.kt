/*
 * Holds an installation's id, its kind among four types, and the ids of its devices.
 */
package io.zalvaro.lightmyfire.core.installation.model

import java.util.UUID

data class Installation(val id: UUID, val type: Type, val deviceIds: Set<UUID>) {
    enum class Type {
        Default,
        Demo,
        OpticalDirect,
        Client
    }
}
