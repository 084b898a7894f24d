/*
 * Read-only view of one node's sources, its active source and that source's per-node volumes, with
 * a stream of source events.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.lightmyfire.source.SourceEvent
import io.reactivex.Observable
import java.util.UUID

interface MetaNodeSourceMonitor {
    val nodeId: UUID
    val sources: Map<UUID, MetaSourceMonitor>
    val activeSource: MetaSourceMonitor?
    val volumesByNode: Map<UUID, Int>

    val observe: Observable<SourceEvent>
}
