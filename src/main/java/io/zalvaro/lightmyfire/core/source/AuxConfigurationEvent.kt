/*
 * Source events for an aux configuration being changed, added or removed; the abstract ids let
 * callers read sourceId and hostId without matching the subclass.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

sealed class AuxConfigurationEvent : SourceEvent() {
    abstract val sourceId: UUID
    abstract val hostId: UUID

    data class Changed(
        override val sourceId: UUID,
        override val hostId: UUID,
    ) : AuxConfigurationEvent()

    data class Added(
        override val sourceId: UUID,
        override val hostId: UUID,
    ) : AuxConfigurationEvent()

    data class Removed(
        override val sourceId: UUID,
        override val hostId: UUID,
    ) : AuxConfigurationEvent()
}
