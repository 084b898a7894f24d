/*
 * Defines a node's identity, availability and playback sources, with defaults describing an
 * absent, never-available node, so implementers override only what they support.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.masterofpuppets.Node
import io.reactivex.Observable
import java.util.UUID

interface NodeManager {
    fun getAvailable(): Boolean = false
    fun getNodeId(): UUID = UUID(0L, 0L)
    fun getNodeName(): String = ""
    fun getNodeType(): Node.Type = Node.Type.UNKNOWN
    fun getSourceManager(): PlaybackSourceManager = EmptyPlaybackSourceManagerImp()

    fun getObserveInvalidation(): Observable<NodeManager> = Observable.empty()
    /**
     * Emits false once and then completes.
     */
    fun getObserveAvailability() : Observable<Boolean> = Observable.just(false)

    fun release() {}
}
