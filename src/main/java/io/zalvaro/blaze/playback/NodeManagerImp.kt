/*
 * Wraps one Node as a NodeManager, turning its listener callbacks into Rx streams. Identity is
 * read from the node at construction. Availability goes through a subject that holds the latest
 * value, while renames and invalidations both emit this manager. release detaches the listener,
 * reports unavailable and swaps in an empty source manager, leaving both subjects open.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.masterofpuppets.Node
import io.zalvaro.tellmemore.DvltLog
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class NodeManagerImp(private val node: Node) : NodeManager {
    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Playback.NodeManagerImp"
    }

    private val invalidationObserver = PublishSubject.create<NodeManager>()
    /**
     * Seeded with the node's current state, so new subscribers get a value at once and
     * getAvailable's non-null assertion has a value to read.
     */
    private val availabilityObserver = BehaviorSubject.createDefault(node.isAvailable)

    override fun getAvailable(): Boolean = availabilityObserver.value!!
    override fun getNodeId(): UUID = nodeId
    override fun getNodeType(): Node.Type = nodeType
    override fun getSourceManager(): PlaybackSourceManager = sourceManager
    override fun getObserveInvalidation(): PublishSubject<NodeManager> = invalidationObserver
    override fun getObserveAvailability(): BehaviorSubject<Boolean> = availabilityObserver
    override fun getNodeName(): String = nodeName

    private val nodeId: UUID = node.id()
    private var nodeName: String = node.name()
    private val nodeType: Node.Type = node.type()
    private var sourceManager: PlaybackSourceManager = PlaybackSourceManagerImp(node)

    /**
     * Runs after all the property initializers above, so callbacks never see unset fields.
     */
    init {
        node.setNodeListener(object: Node.NodeListener {
            override fun onIsAvailableChanged(available: Boolean) {
                DvltLog.i(TAG, "Node availability of $nodeName ${getNodeId()} changed to $available")
                availabilityObserver.onNext(available)
            }

            override fun onLastNodeQuit() {
                DvltLog.i(TAG, "Last node of $nodeName ${getNodeId()} quit")
            }

            override fun onNameChanged(name: String) {
                DvltLog.i(TAG, "Node ${getNodeId()} name changed to $name")
                // Set before emitting, so subscribers that call getNodeName read the new name.
                nodeName = name
                invalidationObserver.onNext(this@NodeManagerImp)
            }

            override fun onInvalidated() {
                DvltLog.i(TAG, "Node $nodeName ${getNodeId()} has been invalidated")
                invalidationObserver.onNext(this@NodeManagerImp)
            }
        })
    }

    override fun release() {
        DvltLog.v(TAG, "Releasing node manager for ${node.name()} ${node.id()}")
        // Detached first, so no late callback can emit after the final false.
        node.setNodeListener(null)
        availabilityObserver.onNext(false)
        sourceManager.release()
        sourceManager = EmptyPlaybackSourceManagerImp()
    }
}
