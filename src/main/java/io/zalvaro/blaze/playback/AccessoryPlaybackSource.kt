/*
 * A playback source tied to one topology node, either a group or a system, that makes sure the
 * underlying source plays to that node when it is selected. The node is looked up again on each
 * access, first among the topology manager's groups and then among its systems. When the current
 * playback target already belongs to the node, selecting and unselecting act on the source
 * directly. Otherwise selecting first sets the target asynchronously and only selects and plays
 * once that succeeds, while unselecting does nothing. Reading selected simply returns the parent's
 * value.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSourceImp
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

abstract class AccessoryPlaybackSource(
        source: Source,
        nodeId: UUID,
        nodeType: Node.Type,
        private val topologyManager: BlazeTopologyManager
) : PlaybackSourceImp(source, nodeId, nodeType) {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.AccessoryPlaybackSource")
    }

    // References
    private val node: Node?
        get() = topologyManager.groups[nodeId] ?: topologyManager.systems[nodeId]

    // State
    override var selected: Boolean
        get() = super.selected
        set(select) {
            // A released source ignores both selecting and unselecting.
            if (isReleased) return

            // If we're playing to the same node as when we started, apply to the underlying source
            if (isTargetingCurrentNode) {
                if (select) {
                    this.source.source().apply {
                        select()
                        playback.play()
                    }
                } else {
                    this.source.source().unselect()
                }
                return
            }

            // Else, set the station playback target to the same node as when we started and select
            if (select) {
                targetCurrentNode {
                    this.source.source().apply {
                        select()
                        playback.play()
                    }
                }
            }
        }

    /**
     * True when the target is the system's own id, or the id of any system in a group. For
     * example, a group with systems A and B and target B gives true. The result is false when the
     * node is found in neither map.
     */
    private val isTargetingCurrentNode: Boolean
        get() {
            val playbackTarget = settings.playbackTarget
            return when (val node = node) {
                is Group -> node.systems().any { it.id()==playbackTarget }
                is io.zalvaro.masterofpuppets.System -> node.id()==playbackTarget
                else -> false
            }
        }

    private fun targetCurrentNode(onSuccess: () -> Unit) {
        val system = when (val node = node) {
            is Group -> node.systems().let {
                // The group leader is preferred, otherwise the first system is used. An empty
                // group gives null, which is logged below, and the method returns.
                it.firstOrNull { sys -> sys.isGroupLeader() } ?: it.firstOrNull()
            }
            is io.zalvaro.masterofpuppets.System -> node
            else -> {
                // This branch also handles a node that is missing from both topology maps.
                DvltLog.e(TAG, "Invalid node type for $nodeId: $nodeType")
                null
            }
        } ?: run {
            DvltLog.e(TAG, "No system to target associated with node: $nodeId")
            return
        }
        val systemId = system.id()
        // The type is always GROUP, even when the node is a single system.
        val targetType = Configuration.TargetType.GROUP
        // The result is observed on the Android main thread, so onSuccess runs there. On error
        // only the log line runs, onSuccess is never called, and the source stays unselected.
        settings.setPlaybackTarget(targetType, systemId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { DvltLog.i(TAG,"Setting target playback of ${info.id} @ ${info.hostId} to " +
                        systemId + " as " + targetType) }
                .doOnComplete { DvltLog.i(TAG,"Playback target of ${info.id} @ ${info.hostId} successfully set to " +
                        "$systemId as $targetType") }
                .doOnError { DvltLog.i(TAG,"Failed to set target playback of ${info.id} @ ${info.hostId} " +
                        "to $systemId as $targetType") }
                .subscribe(onSuccess, {}).let {}
    }

}
