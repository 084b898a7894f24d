/*
 * Exposes one node's source monitors keyed by id, its active source, that source's volumes, and a
 * merged event stream.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.reactivex.Observable
import java.util.UUID

interface MetaNodeSourceMonitor {

    val nodeId: UUID
    val sources: Map<UUID, MetaSourceMonitor>
    val activeSource: MetaSourceMonitor?
    val volumesByNode: Map<UUID, Int>
    val observe: Observable<SourceEvent>

}
