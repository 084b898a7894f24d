/*
 * Drives the volume dialog for the active group. attach renders the group's rows, then listens to
 * merged topology and source events, batched in 50 ms windows and handled on the main thread. A
 * topology event or active source change rebuilds the whole dialog, while plain volume changes
 * refresh only the rows of the group or its member systems. User commands go straight to the
 * source manager with errors dropped, and detach ends the event subscription and releases the
 * view.
 */
package io.zalvaro.blaze.volume

import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.source.SourceManager
import io.zalvaro.lightmyfire.source.VolumeChanged
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.model.Group
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class VolumeDialogPresenterImp(
        private val topologyManager: TopologyManager,
        private val groupStateManager: GroupStateManager,
        private val sourceManager: SourceManager
) : VolumeDialogPresenter {

    private var view: VolumeDialog? = null
    private val disposables = mutableListOf<Disposable>()

    /**
     * Both are read anew on every access, so they follow the current active group; activeGroup is
     * null when no id is set or the topology has no such group.
     */
    private val activeGroupId get() = groupStateManager.activeGroupId
    private val activeGroup: Group? get() = activeGroupId?.let { topologyManager.groups[it] }

    // region Interface | VolumeDialogPresenter

    override fun attach(view: VolumeDialog) {
        this.view = view
        setupView()
        disposables += Observable.merge(topologyManager.observe, sourceManager.observe)
            .buffer(50, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            // Consume the buffered events on the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A structural change can add or remove rows, so a full rebuild replaces the
                // per-row updates in that batch.
                if (it.any { it is TopologyEvent || it is ActiveSourceChanged }) {
                    setupView()
                } else {
                    // Keeps only changes for the active group itself or one of its systems; with
                    // no active group, every change is dropped.
                    it.filterIsInstance<VolumeChanged>()
                        .filter { volumeChanged -> activeGroup?.let { volumeChanged.nodeId == it.id || volumeChanged.nodeId in it.systemIds } == true }
                        .forEach { volumeChanged -> updateVolumeView(volumeChanged.nodeId) }
                }
            }
    }

    override fun detach() {
        // Clearing the view makes any later setupView call return early.
        this.view = null
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
    }

    override fun onSetVolume(nodeId: UUID, value: Int) {
        // onErrorComplete swallows the failure, so a failed request ends silently and the dialog
        // changes only through later VolumeChanged events.
        sourceManager
            .setVolume(nodeId, value)
            .onErrorComplete()
            .subscribe()
    }

    override fun onIncreaseVolume() {
        // Does nothing when no group is active; the size of the step is left to the source
        // manager.
        activeGroupId?.let {
            sourceManager
                .increaseVolume(it)
                .onErrorComplete()
                .subscribe()
        }
    }

    override fun onDecreaseVolume() {
        activeGroupId?.let {
            sourceManager
                .decreaseVolume(it)
                .onErrorComplete()
                .subscribe()
        }
    }

    // endregion

    private fun setupView(update: Boolean = false) {
        val view = view ?: return
        val activeGroup = activeGroup ?: run {
            DvltLog.e(TAG, "Unexpected: could not find a group associated with node $activeGroupId")
            return
        }

        val systems = topologyManager.systems
        val systemVolumeStates = activeGroup
            .systemIds
            .mapNotNull { systems[it] }
            .map {
                VolumeItemView.State(
                        nodeId = it.id,
                        nodeName = it.name,
                        volume = sourceManager.volumeByNode[it.id]
                )
            }
        val groupState = VolumeItemView.State(
                nodeId = activeGroup.id,
                nodeName = null,
                volume = sourceManager.volumeByNode[activeGroup.id]
        )
        // A group of zero or one system shows those system rows alone; with two or more, only the
        // group row is shown, e.g. three systems give an empty list plus groupState.
        if (!update) {
            if (systemVolumeStates.size <= 1) {
                view.setupView(systemVolumeStates, null)
            } else {
                view.setupView(emptyList(), groupState)
            }
        } else {
            systemVolumeStates.forEach { s -> view.updateVolumeView(s) }
            view.updateVolumeView(groupState)
        }
    }

    private fun updateVolumeView(nodeId: UUID) {
        val volume = sourceManager.volumeByNode[nodeId]
        val state = VolumeItemView.State(nodeId = nodeId, nodeName = null, volume = volume)
        view?.updateVolumeView(state)
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Volume.VolumeDialogPresenter")
    }
}
