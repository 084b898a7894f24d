/*
 * Contract for a component that gets initialized, returns Metadata keyed by UUID and streams
 * RoonEvents.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.roonraat.Metadata
import io.reactivex.Observable
import java.util.UUID

interface RoonMetadataManager {
    fun initialize()

    fun getMetadata(): Map<UUID, Metadata>

    val observeMetadataEvents: Observable<RoonEvent>
}
