/*
 * Represents a node, either a group or a single system, as a playback source whose selection also
 * makes sure the settings' playback target points at that node. Setting selected first checks
 * whether the current target already lies inside the node. If it does, the underlying source is
 * selected or unselected directly. If it does not, a select first writes a new target, and only
 * after that write completes does it select and start playback; an unselect in that case does
 * nothing.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class AerobasePlaybackSourceImp(source: Source, private val node: Node) : PlaybackSourceImp(source, node.id(), node.type()) {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.DialogPlaybackSource")
    }

    /**
     * Built from the node's id and type as passed to the superclass; the protected setter lets
     * subclasses replace it.
     */
    override var info: PlaybackSourceInfo = AerobasePlaybackSourceInfoImp(source, nodeId, nodeType)
        protected set

    override var selected: Boolean
        get() = super.selected
        set(select) {
            // Once released, selection changes are ignored and the getter still reports the
            // superclass value.
            if (isReleased) return

            if (isTargetingCurrentNode()) {
                if (select) {
                    source.source().select()
                    playback.play()
                } else {
                    source.source().unselect()
                }
            } else if (select) {
                // Selection and play run only in the success callback, on the main thread, after
                // the target write completes, so a failed write leaves the source unselected.
                targetCurrentNode { source.source().select() ; playback.play() }
            }
        }

    private fun isTargetingCurrentNode(): Boolean {
        val playbackTarget = settings.getPlaybackTarget()
        // A group counts as targeted when any member system's id equals the target; any other node
        // type gives false, so a select goes through targetCurrentNode, which logs and does
        // nothing.
        return when (node) {
            is Group -> node.systems().any { it.id() == playbackTarget }
            is io.zalvaro.masterofpuppets.System -> node.id() == playbackTarget
            else -> false
        }
    }

    private fun targetCurrentNode(onSuccess: () -> Unit) {
        val targetSystemId: UUID?
        if (node is Group) {
            val systems = node.systems()
            // Prefer the group leader, otherwise fall back to the first system
            val groupLeader = systems.firstOrNull { it.isGroupLeader() }
            // An empty group gives null here, so no target is written and onSuccess never runs.
            targetSystemId = (groupLeader ?: systems.firstOrNull())?.id()
        } else if (node is io.zalvaro.masterofpuppets.System) {
            targetSystemId = node.id()
        } else {
            DvltLog.e(TAG, "Invalid node type for $nodeId: $nodeType")
            targetSystemId = null
        }

        targetSystemId?.let { targetId ->
            val targetType = Configuration.TargetType.GROUP
            // The empty error handler in subscribe means a failure is only logged by doOnError and
            // does not reach onSuccess.
            settings.setPlaybackTarget(targetType, targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { DvltLog.i(TAG, "Setting target playback of ${info.id} @ ${info.hostId} to ${targetId} as ${targetType}") }
                .doOnComplete { DvltLog.i(TAG, "Playback target of ${info.id} @ ${info.hostId} successfully set to ${targetId} as ${targetType}") }
                .doOnError { DvltLog.i(TAG, "Failed to set target playback of ${info.id} @ ${info.hostId} to ${targetId} as ${targetType}") }
                .subscribe({ onSuccess() }, { })
        } ?: DvltLog.e(TAG, "No system to target associated with node: $nodeId")
    }
}
