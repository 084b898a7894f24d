/*
 * Drives a grouping dialog for one target group. On attach it renders a now-playing header, a list
 * of member and joinable systems, and the group volume, then keeps them current from topology,
 * source, volume and synchronizability streams until detach. User actions go to the active
 * source's sound control or to the topology manager. Join, eject and leader-eject requests are
 * tracked in ongoingRequests so rows can show progress, and a successful one retargets the dialog
 * to the group id it returns. Stream results are observed on the main thread before they touch the
 * view.
 */
package io.zalvaro.blaze.grouping

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.grouping.view.GroupingSystemState
import io.zalvaro.blaze.grouping.view.NowPlayingState
import io.zalvaro.blaze.installation.observeSynchronizabilityChanges
import io.zalvaro.blaze.playback.RoonPlaybackSource
import io.zalvaro.blaze.playback.base.ActiveSourceChanged
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceImp
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.base.PlaybackSourceBtEvent
import io.zalvaro.blaze.playback.base.PlaybackSourceControlEvent
import io.zalvaro.blaze.playback.base.PlaybackSourceMetadataEvent
import io.zalvaro.blaze.playback.base.VolumeChanged
import io.zalvaro.blaze.playback.base.getStringRes
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.TopologyEvent
import io.zalvaro.blaze.utils.nodeIcon
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.view.NodeIcon
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.zalvaro.masterofpuppets.System
import io.zalvaro.sourceofall.AudioQuality
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class GroupingDialogPresenterImp(
    private val application: BlazeApplication,
    internal val topologyManager: BlazeTopologyManager,
    private val nodeAnalyzer: NodeAnalyzer,
    private val synchronizabilityMonitor: SynchronizabilityMonitor
) : GroupingDialogPresenter {

    /**
     * Setting a new id disposes every pending join/eject request and empties the map, so a late
     * result from a request made for the old group cannot retarget the dialog again.
     */
    override var targetGroupId = UUID(0, 0)
        set(value) {
            DvltLog.i(TAG, "Target group changed: $field > $value")
            field = value
            for (disposable in ongoingRequests.values) {
                disposable.dispose()
            }
            ongoingRequests.clear()
        }

    private var view: GroupingDialog? = null
    /**
     * Subscriptions made in attach and disposed in detach; each attach adds three, so attach and
     * detach are meant to be called in pairs.
     */
    private val watchers = mutableListOf<Disposable>()

    /**
     * Keyed by system id for join/eject requests and by group id for leader ejection; presence of
     * a key is what getSystemState reports as processing.
     */
    private val ongoingRequests = mutableMapOf<UUID, Disposable>()

    /**
     * Looked up on every access, so it becomes null as soon as the group disappears from the
     * topology.
     */
    private val targetGroup get() = topologyManager.groups[targetGroupId]
    /**
     * Falls back to a new empty manager on each access so volume and cover handlers still have an
     * active source to call.
     */
    private val targetPlaybackManager get() = topologyManager.playbackManagers[targetGroupId] ?: EmptyPlaybackSourceManagerImp()

    override fun attach(view: GroupingDialog) {
        this.view = view

        // A missing group dismisses the dialog before any watcher is subscribed.
        if (targetGroup == null) {
            view.dismiss()
            return
        }

        refreshView()

        // Volume events are collected into 50 ms windows and empty windows dropped, so a burst of
        // changes is handled in one main-thread pass.
        watchers += topologyManager.observeActiveSourceEvents
            .ofType(VolumeChanged::class.java)
            .buffer(50, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { events ->
                for (event in events) {
                    // An event for the group id itself updates the overall slider; an event for a
                    // known system updates only that system's row.
                    if (targetGroupId == event.nodeId) {
                        refreshGeneralVolume()
                    } else if (topologyManager.systems.containsKey(event.nodeId)) {
                        val soundControl = event.source.soundControl
                        val volume = soundControl.getUserFacingVolume(event.nodeId)

                        view.updateVolume(event.nodeId, volume)
                    }
                }
            }

        // Refreshes only after 500 ms without a relevant event; events at 0, 200 and 400 ms lead
        // to a single refresh at about 900 ms.
        watchers += Observable
            .merge(
                topologyManager.observeTopologyEvents,
                topologyManager.observeSourceEvents
            )
            .filter { event ->
                event is TopologyEvent
                        || event is ActiveSourceChanged
                        || event is PlaybackSourceMetadataEvent
                        || event is PlaybackSourceControlEvent
                        || event is PlaybackSourceBtEvent
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshView() }

        // Synchronizability changes alter which systems may join, so the whole view is rebuilt.
        watchers += synchronizabilityMonitor.observeSynchronizabilityChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshView() }
    }

    /**
     * Clearing the view first makes the refresh helpers return early if a request callback arrives
     * later; ongoingRequests are not disposed here.
     */
    override fun detach() {
        view = null

        for (disposable in watchers) disposable.dispose()
        watchers.clear()
    }

    //region UI interface

    override fun onSetGeneralVolume(volume: Int) {
        onSetVolume(targetGroupId, volume)
    }

    /**
     * On failure the slider or row is refreshed so it falls back to the source's current value;
     * onErrorComplete keeps the error from reaching subscribe.
     */
    override fun onSetVolume(nodeId: UUID, volume: Int) {
        targetPlaybackManager.activeSource.soundControl
            .setVolume(volume, nodeId)
            .doOnError {
                if (nodeId == targetGroupId) {
                    refreshGeneralVolume()
                } else {
                    topologyManager.systems[nodeId]?.let { refreshItem(nodeId) }
                }
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * No view refresh here; the slider changes only through the volume watcher.
     */
    override fun onIncreaseVolume() {
        targetPlaybackManager.activeSource.soundControl.increase(targetGroupId)
    }

    override fun onDecreaseVolume() {
        targetPlaybackManager.activeSource.soundControl.decrease(targetGroupId)
    }

    /**
     * Cover clicks are ignored for any source other than Spotify Connect.
     */
    override fun onCoverClicked() {
        if (targetPlaybackManager.activeSource.info.sourceType == AudioSource.SPOTIFY_CONNECT) {
            view?.goToSpotifyApp()
        }
    }

    /**
     * Returns silently when the target group or the system is unknown.
     */
    override fun onSystemSelectionChanged(systemId: UUID, selected: Boolean) {
        val group = targetGroup ?: return
        val system = topologyManager.systems[systemId] ?: return

        // One observer serves both join and eject. onSubscribe stores the disposable before
        // refreshItem so the row is drawn as processing; onSuccess retargets, which also clears
        // every other pending request through the setter.
        val observer = object : SingleObserver<UUID> {
            override fun onSubscribe(disposable: Disposable) {
                ongoingRequests[systemId] = disposable
                refreshItem(systemId)
            }

            override fun onSuccess(newGroupId: UUID) {
                ongoingRequests.remove(systemId)
                targetGroupId = newGroupId
                refreshView()
            }

            override fun onError(throwable: Throwable) {
                ongoingRequests.remove(systemId)
                refreshItem(systemId)
            }
        }

        if (selected) {
            // delayError is true, so failures are also held back 500 ms before reaching the
            // observer.
            topologyManager.joinGroup(group, listOf(system))
                .delay(500, TimeUnit.MILLISECONDS, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            // Deselecting ejects the system from whatever group it is in, not only from the
            // target.
            topologyManager.ejectSystem(system)
                .delay(500, TimeUnit.MILLISECONDS, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Does nothing when the target group is gone.
     */
    override fun onEjectGroupLeader() {
        val group = targetGroup ?: return

        topologyManager.ejectGroupLeader(group)
            .delay(500, TimeUnit.MILLISECONDS, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UUID> {
                override fun onSubscribe(disposable: Disposable) {
                    // Stored under the current group id; that key is removed again in both
                    // outcomes before any retargeting.
                    ongoingRequests[targetGroupId] = disposable
                    view?.updateGroupLeaderEjector(true, true)
                }

                override fun onSuccess(newGroupId: UUID) {
                    ongoingRequests.remove(targetGroupId)
                    targetGroupId = newGroupId
                    refreshView()
                }

                // A full refresh redraws the ejector through refreshItemList, replacing the
                // pending state set in onSubscribe.
                override fun onError(throwable: Throwable) {
                    ongoingRequests.remove(targetGroupId)
                    refreshView()
                }
            })
    }

    //endregion

    //region Private

    private fun refreshView() {
        // Lazy, together with the short-circuit below, means the source settings are only read
        // once the group is known to exist.
        val isNativeMultiroomSupported by lazy {
            targetPlaybackManager.activeSource.settings.isNativeMultiroomSupported
        }

        // The dialog closes when the group is gone or its active source lacks native multiroom
        // support.
        if (targetGroup == null || !isNativeMultiroomSupported) {
            view?.dismiss()
            return
        }

        refreshNowPlayingView()
        refreshItemList()
        refreshGeneralVolume()
    }

    private fun refreshNowPlayingView() {
        val view = this.view ?: return

        getNowPlayingState()?.let { view.updateActiveSource(it) }
    }

    private fun refreshItemList() {
        val view = this.view ?: return
        val currentGroup = targetGroup ?: return

        val members = currentGroup.systems().toList()
        // sortedBy is stable, so systems keep their input order within each of the three tiers.
        val synchronizable = synchronizabilityMonitor.findSystemsSynchronizableWith(targetGroupId).toList()

        // Leading members first, then other members, then systems that may join
        val items = (members + synchronizable)
            .mapNotNull { system -> getSystemState(topologyManager, system.id()) }
            .sortedBy { if (it.isMember && it.isLeader) 0 else if (it.isMember) 1 else 2 }

        view.updateView(items)
        // Enabled with several members and no leader, or with one member, no leader and every
        // renderer available; e.g. three leaderless members gives true, one member with a leader
        // gives false. onEjectGroupLeader passes true as the second argument while its request is
        // pending; here it is false.
        view.updateGroupLeaderEjector(members.size > 1 && !currentGroup.hasGroupLeader() ||
            members.size == 1 && !currentGroup.hasGroupLeader() && members.first().renderers().all { it.isAvailable }, false)
    }

    internal fun refreshItem(systemId: UUID) {
        val view = this.view ?: return
        val item = getSystemState(topologyManager, systemId) ?: return

        view.updateSystemView(item)
    }

    /**
     * The slider is hidden while the active source is the empty source.
     */
    internal fun refreshGeneralVolume() {
        val view = this.view ?: return
        val source = targetPlaybackManager.activeSource

        view.updateGeneralVolume(source.soundControl.getUserFacingVolume(targetGroupId))
        view.updateGeneralVolumeVisibility(source !is EmptyPlaybackSourceImp)
    }

    private fun getNowPlayingState(): NowPlayingState? {
        val view = this.view ?: return null
        val group = targetGroup ?: return null
        val source = targetPlaybackManager.activeSource

        // Empty state yields blank text; Roon sources use their own description, blank when that
        // metadata is null.
        val title = if (source.isInEmptyState) ""
        else if (source is RoonPlaybackSource) source.roonMetadata?.descriptionTitle() ?: ""
        else source.metadata.title

        val artist = if (source.isInEmptyState) ""
        else when {
            source is RoonPlaybackSource -> source.roonMetadata?.descriptionSubtitle() ?: ""
            // Spotify Connect shows artist and album joined by a bullet.
            source.info.sourceType == AudioSource.SPOTIFY_CONNECT ->
                "${source.metadata.artist} • ${source.metadata.album}"
            else -> source.metadata.artist
        }

        // A quality label is appended only for HIRES or CD audio and never for Spotify Connect,
        // e.g. the source name followed by a bullet and the CD label.
        val sourceName = when {
            source.info.sourceType == AudioSource.SPOTIFY_CONNECT -> source.info.prettyName
            else -> when (val quality = source.metadata.audioQuality) {
                in setOf(AudioQuality.HIRES, AudioQuality.CD) ->  "${source.info.prettyName} • ${application.getString(quality.getStringRes())}"
                else -> source.info.prettyName
            }
        }

        // A message is set only when the group has no leader.
        val message = run {
            if (!group.hasGroupLeader()) {
                view.getStringResource(R.string.groupSelector_groupMenu_groupLeaderMissingDescription)
            } else {
                null
            }
        }

        val cover = if (!source.isInEmptyState) source.metadata.cover else null
        val sourceIcon = if (source !is EmptyPlaybackSourceImp) source.info.icon else null
        // The fallback icon is shown only without a cover or source icon; then a group of 3
        // systems gets a badge of 3, and a missing leader or a leader not fully available gets a
        // warning.
        val showIcon = cover == null && sourceIcon == null

        val leaderStatus = nodeAnalyzer.getGroupStatus(targetGroupId)
        // Groups without a leader use a generic speaker-group icon.
        val iconResource = if (leaderStatus.leader != null) leaderStatus.nodeIcon() else {
            NodeIcon(ProductIcon(R.drawable.ico_speaker_group, true))
        }
        val subIconText = if (showIcon && leaderStatus.systemCount > 1) leaderStatus.systemCount else null
        val subIconWarning = if (showIcon) ((message != null) || leaderStatus.leader?.isFullyAvailable == false) else false

        val groupMemberNames = group.systems().map(System::name)

        return NowPlayingState(
            groupMemberNames,
            title,
            artist,
            sourceName,
            message,
            cover,
            sourceIcon,
            iconResource,
            subIconText,
            subIconWarning
        )
    }

    /**
     * Returns null when the system is unknown, belongs to no group, the target group is gone, or
     * the system's group has no playback manager, so that row is skipped or not updated.
     */
    private fun getSystemState(topology: BlazeTopologyManager, systemId: UUID): GroupingSystemState? {
        val system = topology.systems[systemId] ?: return null

        // Scans every group to find the one currently containing the system, which may differ from
        // the target.
        val group = topology.groups.values.firstOrNull { g -> g.systems().any { it.id() == systemId } } ?: return null
        val target = targetGroup ?: return null
        val manager = topology.playbackManagers[group.id()] ?: return null
        val activeSource = manager.activeSource ?: return null

        val isMember = target.systems().any { it.id() == systemId }
        val isLeader = system.isGroupLeader
        val status = nodeAnalyzer.getSystemStatus(systemId)
        val icon = status.nodeIcon()
        val isUnavailable = !status.isFullyAvailable
        val sourceName = activeSource.info.prettyName
        val volume = activeSource.soundControl.getUserFacingVolume(systemId)
        // Ejection is refused only when the system is the sole member of the target group.
        val canEject = group.id() != targetGroupId || group.systems().size > 1
        val isProcessing = ongoingRequests.containsKey(systemId)

        return GroupingSystemState(
            systemId,
            system.name(),
            icon,
            isUnavailable,
            isMember,
            sourceName,
            volume,
            isLeader,
            false,
            canEject,
            isProcessing
        )
    }

    //endregion

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Grouping.GroupingDialogPresenterImp")
    }
}
