/*
 * Three sealed SourceEvent variants that all carry a source id and a host id, so the subtype is
 * the only thing that tells them apart.
 */
package io.zalvaro.lightmyfire.source

import java.util.UUID

sealed class AuxConfigurationEvent : SourceEvent() {
    /**
     * Declared abstract so that code can read both ids from any variant without a cast.
     */
    abstract val sourceId: UUID
    abstract val hostId: UUID

    data class Changed(
        override val sourceId: UUID,
        override val hostId: UUID
    ) : AuxConfigurationEvent()
    data class Added(
        override val sourceId: UUID,
        override val hostId: UUID
    ) : AuxConfigurationEvent()
    data class Removed(
        override val sourceId: UUID,
        override val hostId: UUID
    ) : AuxConfigurationEvent()
}
