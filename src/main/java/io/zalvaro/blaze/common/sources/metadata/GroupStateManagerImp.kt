/*
 * Keeps per-group UI state in sync with topology, battery and source changes, and publishes every
 * update on one event subject. The state covers group selector rows, now-playing cards, three-slot
 * playback actions, and the media notification for the active group. The constructor runs one full
 * refresh, then subscribes three Rx watchers that call refresh or refreshGroupState on the main
 * thread. refreshGroupState rebuilds each map entry for one group from the injected managers and
 * emits Added, Changed or Removed events. The notification is built only for the active group and
 * reads the playback actions map, so it is rebuilt last.
 */
package io.zalvaro.blaze.common.sources.metadata

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.drawable.getDrawableRes
import io.zalvaro.blaze.common.resources.drawable.getGroupIllustration
import io.zalvaro.blaze.common.resources.wording.getEmptyStateString
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.blaze.common.resources.wording.getStringRes
import io.zalvaro.blaze.notification.playbackActionIntentMap
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemFullyAvailable
import io.zalvaro.lightmyfire.core.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.RoonMetadataChanged
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.Metadata
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.group.GroupManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * The managers are read again on every rebuild. The class keeps no copy of their data beyond the
 * derived state held in the maps below.
 */
internal class GroupStateManagerImp(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val groupManager: GroupManager,
    private val hardwareManager: HardwareManager,
    private val resourcesProvider: ResourcesProvider,
) : GroupStateManager {

    companion object {
        private val TAG = GroupStateManager::class.java.name
    }

    /**
     * As a PublishSubject, this only delivers events emitted after a subscriber joins. Events from
     * the refresh in init are emitted before anyone can subscribe, so a new consumer should read
     * the state maps directly to get the current values.
     */
    override val observe: PublishSubject<GroupStateManager.Event> = PublishSubject.create()

    /**
     * The observer runs after the new value is stored, so refreshGroupState already sees the new
     * id as active. The old group is rebuilt without its selected flag, and the new group gets its
     * selected flag and its notification state. Assigning the same id again does nothing.
     */
    override var activeGroupId: UUID? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            Timber.tag(TAG).i("Active group changed to $new")
            if (old != null) {
                refreshGroupState(old)
            }
            if (new != null) {
                refreshGroupState(new)
            }
            // This is emitted after both groups are rebuilt, so listeners read updated maps. A
            // null id is sent as UUID(0, 0).
            observe.onNext(GroupStateManager.Event.ActiveGroupChanged(new ?: UUID(0, 0)))
        }
    }

    /**
     * The three maps below are keyed by group id and are written only by refreshGroupState.
     */
    override val groupSelectorStates: MutableMap<UUID, GroupState.Selector> = mutableMapOf()
    override val groupNowPlayingStates: MutableMap<UUID, GroupState.NowPlaying> = mutableMapOf()
    /**
     * This is a read-only view of _notificationState, which is only reassigned while its group is
     * the active one.
     */
    override val notificationState: GroupState.Notification? get() = _notificationState
    override val groupPlaybackActions: MutableMap<UUID, GroupState.PlaybackActions> = mutableMapOf()
    private var _notificationState: GroupState.Notification? = null

    /**
     * These are subscriptions made in init. Each one hops to the main thread, so after
     * construction the maps are mutated only there. The first refresh in init runs on the thread
     * that constructs the object.
     */
    private val topologyWatcher: Disposable
    private val hardwareWatcher: Disposable
    private val sourceWatcher: Disposable

    init {
        Timber.tag(TAG).i("Initializing")
        // This runs before the watchers exist, so the maps are filled at construction time.
        // activeGroupId is still null here, so no notification state is built yet.
        refresh()

        // Watch topology changes to update selector and now playing states
        topologyWatcher = topologyManager.observe.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                refresh()
            }

        // Watch battery changes to update selector states
        hardwareWatcher = hardwareManager.observe.ofType(BatteryStatusChanged::class.java)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                refresh()
            }

        // buffer collects events in fixed 500 ms windows, while debounce waits for 500 ms of
        // quiet. Empty windows are dropped, and the HashSet removes duplicate ids. Example: three
        // SourceChanged for group A and one ActiveSourceChanged for group B in one window refresh
        // A once and B once. Only the affected groups are rebuilt, not all of them.
        sourceWatcher = sourceManager.observe
            .filter { it is SourceChanged || it is ActiveSourceChanged || it is RoonMetadataChanged }
            .buffer(500, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { events ->
                val updatedGroupIds = events.mapNotNullTo(HashSet()) {
                    // RoonMetadataChanged carries only a source id, so its group is found by
                    // scanning. If no group holds that source, the result is null and mapNotNullTo
                    // drops the event.
                    when (it) {
                        is SourceChanged -> it.groupId
                        is ActiveSourceChanged -> it.groupId
                        is RoonMetadataChanged -> findGroupIdBySourceId(sourceManager, it.sourceId)
                        // Should never be null given the filter above
                        else -> null
                    }
                }
                updatedGroupIds.forEach { refreshGroupState(it) }
            }
    }

    private fun refresh() {
        // The union also covers ids that are already in the state maps. A group that left the
        // topology is therefore still visited, and because its selector builder returns null, its
        // selector entry is removed and a Removed event is sent. Set plus Set removes duplicates,
        // so each id is refreshed once.
        val groupIds = topologyManager.groups.keys + groupSelectorStates.keys + groupNowPlayingStates.keys
        for (groupId in groupIds) {
            refreshGroupState(groupId)
        }
    }

    /**
     * Each section rebuilds one kind of state. For selector and now-playing, the value returned by
     * put decides between Added and Changed. Changed is emitted even if the new state equals the
     * old one. Removed is emitted only when an entry actually existed.
     */
    private fun refreshGroupState(groupId: UUID) {
        // Selector state
        val selectorState = getGroupSelectorState(groupId)
        if (selectorState != null) {
            val prev = groupSelectorStates.put(groupId, selectorState)
            if (prev != null) {
                observe.onNext(GroupStateManager.Event.SelectorStateChanged(groupId))
            } else {
                observe.onNext(GroupStateManager.Event.SelectorStateAdded(groupId))
            }
        } else if (groupSelectorStates.remove(groupId) != null) {
            observe.onNext(GroupStateManager.Event.SelectorStateRemoved(groupId))
        }

        // Now playing state
        val nowPlayingState = getNowPlayingState(groupId)
        if (nowPlayingState != null) {
            val prev = groupNowPlayingStates.put(groupId, nowPlayingState)
            if (prev != null) {
                observe.onNext(GroupStateManager.Event.NowPlayingStateChanged(groupId))
            } else {
                observe.onNext(GroupStateManager.Event.NowPlayingStateAdded(groupId))
            }
        } else if (groupNowPlayingStates.remove(groupId) != null) {
            observe.onNext(GroupStateManager.Event.NowPlayingStateRemoved(groupId))
        }

        // Playback actions
        val playbackActions = getPlaybackActions(groupId)
        // Both branches emit PlaybackActionsChanged, including when there was no entry to remove.
        if (playbackActions != null) {
            groupPlaybackActions[groupId] = playbackActions
            observe.onNext(GroupStateManager.Event.PlaybackActionsChanged(groupId))
        } else {
            groupPlaybackActions.remove(groupId)
            observe.onNext(GroupStateManager.Event.PlaybackActionsChanged(groupId))
        }

        // Must be done after updating playback actions
        if (groupId == activeGroupId) {
            // getNotificationState reads groupPlaybackActions[groupId] for its custom actions. The
            // result may be null if the group or its active source is gone, and the event is still
            // emitted.
            _notificationState = getNotificationState(groupId)
            observe.onNext(GroupStateManager.Event.NotificationStateChanged(groupId))
        }
    }


    /**
     * Returns null when the group is not in the topology. Otherwise it produces one of three
     * shapes: a playing source with metadata, an idle source showing its name, or no active source
     * showing a warning or battery.
     */
    private fun getGroupSelectorState(groupId: UUID): GroupState.Selector? {
        val group = topologyManager.groups[groupId] ?: return null

        val groupIllustration = topologyManager.getGroupIllustration(groupId)
        val showSelectedState = groupId == activeGroupId
        // System ids that the topology does not know are skipped, so names, counts and the
        // single-system checks reflect only known systems.
        val systems = group.systemIds.mapNotNull { topologyManager.systems[it] }
        val displayedNames = systems.map { it.name }
        // Unavailability is only checked for a group made of exactly one system.
        val isSystemUnavailable = systems.size == 1 && !topologyManager.isSystemFullyAvailable(systems.first())
        val hasNoGroupLeader = systems.none { it.isGroupLeader }
        val canPerformGroupOperations = groupManager.canPerformGroupOperations(groupId)
        // Battery is shown only when the group is exactly one system with exactly one device. In
        // every other case it is null, even if some device reports a battery.
        val batteryStatus = if (systems.size == 1 && systems.first().devices.size == 1) {
            val deviceId = systems.first().devices.keys.first()
            hardwareManager.batteryStatus[deviceId]
        } else {
            null
        }
        val activeSource = sourceManager.activeSourceByGroup[groupId]
        // If the source has no configuration entry, multiroom is not treated as disabled.
        val activeSourceConfiguration = activeSource?.info?.id?.let { sourceId ->
            sourceManager.sourceConfigurations[sourceId]
        }
        val isActiveSourceMultiroomDisabled = activeSourceConfiguration != null &&
                !activeSourceConfiguration.supportsMultiroom
        // The order of the branches matters. A missing group leader wins over everything else.
        // Example: one system with no leader and no group operations still gives OpenGroupManager,
        // not ShowPlayer. Next, a single system that cannot do group operations opens the player.
        // Then a source without multiroom support disables the group manager.
        val action = when {
            hasNoGroupLeader -> GroupState.Selector.Action.OpenGroupManager
            systems.size == 1 && !canPerformGroupOperations -> GroupState.Selector.Action.ShowPlayer
            isActiveSourceMultiroomDisabled -> {
                val sourceName = activeSource?.info?.let {
                    it.displayName ?: resourcesProvider.getString(it.type)
                } ?: ""
                GroupState.Selector.Action.GroupManagerDisabled(sourceName)
            }
            else -> GroupState.Selector.Action.OpenGroupManager // Group manager
        }
        return if (activeSource != null) {
            // An idle source gets the shorter variant below, without cover, title or quality.
            val showMetadata = !activeSource.isIdle
            if (showMetadata) {
                GroupState.Selector(
                    groupId = groupId,
                    systemNames = displayedNames,
                    batteryTitle = batteryStatus,
                    isActive = showSelectedState,
                    groupIllustration = groupIllustration,
                    sourceIcon = activeSource.info.icon,
                    cover = activeSource.metadata?.coverArt ?: ImageResource.Empty,
                    title = getDisplayTitle(activeSource),
                    titleExtra = when (activeSource.info.type) {
                        // Spotify joins artist and album. Roon (RAAT) prefers its own subtitle and
                        // falls back to the artist. Every other source uses the artist.
                        Source.Type.SpotifyConnect -> activeSource.metadata?.let { getArtistAndAlbum(it) }
                        Source.Type.RAAT -> sourceManager.roonMetadata[activeSource.info.id]?.descriptionSubtitle ?:
                        activeSource.metadata?.artist
                        else -> activeSource.metadata?.artist
                    },
                    subtitle = buildDisplaySourceName(activeSource) { details, quality ->
                        "$details • $quality"
                    },
                    subtitleExtra = getAudioQualityToDisplay(activeSource)?.let { resourcesProvider.getString(it) },
                    action = action,
                )
            } else {
                // The idle variant shows only the source icon and its custom name, falling back to
                // the name for its type.
                GroupState.Selector(
                    groupId = groupId,
                    systemNames = displayedNames,
                    batteryTitle = batteryStatus,
                    isActive = showSelectedState,
                    groupIllustration = groupIllustration,
                    sourceIcon = activeSource.info.icon,
                    subtitle = activeSource.info.displayName ?: resourcesProvider.getString(activeSource.info.type),
                    action = action,
                )
            }
        } else {
            // A warning exists only when no system leads the group. It decides below whether the
            // battery goes on the title line or on the details line.
            val warning = if (hasNoGroupLeader) {
                resourcesProvider.getString(R.string.groupSelector_groupLeaderMissingDescription)
            } else null
            // Without a warning, the battery status is shown on the details line
            GroupState.Selector(
                groupId = groupId,
                systemNames = displayedNames,
                batteryTitle = if (warning != null) batteryStatus else null,
                isActive = showSelectedState,
                groupIllustration = groupIllustration,
                subtitle = warning,
                batterySubtitle = if (warning == null) batteryStatus else null,
                showSystemCount = systems.size > 1,
                showWarningBadge = hasNoGroupLeader || isSystemUnavailable,
                action = action,
            )
        }
    }

    /**
     * Returns null without an active source. An idle source gets empty-state text. Otherwise one
     * of three builders is chosen in order, so a Twix-hosted physical input uses the
     * channel-layout text even when a CD or HiRes quality could be shown.
     */
    private fun getNowPlayingState(groupId: UUID): GroupState.NowPlaying? {
        val activeSource = sourceManager.activeSourceByGroup[groupId]
            ?: return null

        val groupIllustration = topologyManager.getGroupIllustration(groupId)
        val sourceIcon = activeSource.info.icon

        if (activeSource.isIdle) {
            return GroupState.NowPlaying(
                groupId = groupId,
                groupIllustration = groupIllustration,
                sourceIcon = sourceIcon,
                title = resourcesProvider.getEmptyStateString(activeSource.info.type),
                subtitle = resourcesProvider.getString(activeSource.info.type)
            )
        } else {
            val hostProductType = getHostProductType(activeSource)
            val isTwix = hostProductType is ProductType.Twix
            val isPhysical = activeSource.info.type.category == Source.Category.Physical
            val isAudioQuality = getAudioQualityToDisplay(activeSource) != null

            return when {
                isTwix && isPhysical -> toNowPlayingStateForTwixPhysical(activeSource, groupId)
                isAudioQuality -> toNowPlayingStateWithAudioQuality(activeSource, groupId)
                else -> toNowPlayingState(activeSource, groupId)
            }
        }
    }

    /**
     * Dolby counts as active if either the channel layout is Atmos or the codec reports Dolby.
     */
    private fun isDolbyActive(streamInfo: StreamInfo): Boolean {
        return streamInfo.channels == StreamInfo.Channels.Atmos ||
                streamInfo.codec.isDolby()
    }

    /**
     * Returns only CD or HiRes. It returns null if there is no stream, no quality, a Spotify
     * Connect or Alexa source, or Dolby playback. Example: a HiRes stream with Atmos channels
     * gives null.
     */
    private fun getAudioQualityToDisplay(source: SourceState): StreamInfo.AudioQuality? {
        val stream = source.stream ?: return null
        val audioQuality = stream.audioQuality ?: return null

        if (source.info.type == Source.Type.SpotifyConnect || source.info.type == Source.Type.Alexa)
            return null

        // Detect dolby
        if (isDolbyActive(stream))
            return null

        // Filter quality to display
        return when (audioQuality) {
            StreamInfo.AudioQuality.CD,
            StreamInfo.AudioQuality.HiRes -> audioQuality
            else -> null
        }
    }

    /**
     * artist and album are non-null strings here; only emptiness is tested. Examples: "A" and "B"
     * give "A • B", "A" and "" give "A", and two empty strings give null.
     */
    private fun getArtistAndAlbum(metadata: Metadata): String? {
        val artist = metadata.artist
        val album = metadata.album

        return if (artist.isNotEmpty() && album.isNotEmpty()) {
            "$artist • $album"
        } else if (artist.isEmpty() && album.isEmpty()) {
            null
        } else if (artist.isEmpty()) {
            album
        } else if (album.isEmpty()) {
            artist
        } else {
            artist
        }
    }

    private fun toNowPlayingStateForTwixPhysical(
        sourceState: SourceState,
        groupId: UUID
    ): GroupState.NowPlaying {
        val channels = sourceState.stream?.channels
        // Five layouts count as multichannel. A missing stream or any other layout falls to the
        // stereo text.
        val isMultichannelStream = channels == StreamInfo.Channels.Atmos ||
                channels == StreamInfo.Channels.MultiChannel ||
                channels == StreamInfo.Channels.MultiChannel_5_1 ||
                channels == StreamInfo.Channels.MultiChannel_5_1_2 ||
                channels == StreamInfo.Channels.MultiChannel_7_1
        val detailsRes = if (isMultichannelStream) {
            R.string.audioContent_multichannel
        } else {
            R.string.audioContent_stereo
        }

        // No cover or track title is shown. The title is the input's custom name or the name for
        // its type.
        return GroupState.NowPlaying(
            groupId = groupId,
            groupIllustration = topologyManager.getGroupIllustration(groupId),
            sourceIcon = sourceState.info.icon,
            title = sourceState.info.displayName ?: resourcesProvider.getString(sourceState.info.type),
            subtitle = resourcesProvider.getString(detailsRes),
        )
    }

    /**
     * Chosen only when getAudioQualityToDisplay is non-null, so the stream and its quality exist.
     * The quality used below is therefore CD or HiRes.
     */
    private fun toNowPlayingStateWithAudioQuality(
        sourceState: SourceState,
        groupId: UUID
    ): GroupState.NowPlaying {
        val sourceIcon = sourceState.info.icon
        val sourceCover = sourceState.metadata?.coverArt ?: ImageResource.Empty

        val roonMetadata = if (sourceState.info.type == Source.Type.RAAT) {
            sourceManager.roonMetadata[sourceState.info.id]
        } else {
            null
        }

        // The description comes from the Roon subtitle first, then a non-blank artist, then the
        // built source name.
        val sourceDescription = if (roonMetadata != null) {
            roonMetadata.descriptionSubtitle
        } else {
            sourceState.metadata?.artist?.takeIf { it.isNotBlank() } ?: run {
                val details =  buildDisplaySourceName(sourceState) { details, quality ->
                    "$details • $quality"
                }
                details
            }
        }

        // The source icon is placed beside the description only when cover art exists; otherwise
        // no icon is shown there.
        val sourceDescriptionIcon = if (sourceCover != ImageResource.Empty) {
            sourceIcon
        } else {
            ImageResource.Empty
        }
        val sourceDetailsText = sourceState.stream?.audioQuality?.let {
            resourcesProvider.getString(it)
        }
        // If the quality has no drawable, the subtitle icon is Empty.
        val audioQualityRes = sourceState.stream?.audioQuality?.let { it.getDrawableRes() }
        val audioQualityIcon = if (audioQualityRes != null) {
            ImageResource.AndroidRes(audioQualityRes)
        } else {
            ImageResource.Empty
        }

        return GroupState.NowPlaying(
            groupId = groupId,
            groupIllustration = topologyManager.getGroupIllustration(groupId),
            sourceIcon = sourceIcon,
            cover = sourceCover,
            title = getDisplayTitle(sourceState),
            titleExtra = sourceDescription,
            titleIcon = sourceDescriptionIcon,
            subtitle = sourceDetailsText,
            subtitleIcon = audioQualityIcon,
        )
    }

    /**
     * The fallback builder. Only Bluetooth sources get an artist line under the title.
     */
    private fun toNowPlayingState(
        sourceState: SourceState,
        groupId: UUID
    ): GroupState.NowPlaying {
        val sourceIcon = sourceState.info.icon
        val sourceCover = sourceState.metadata?.coverArt ?: ImageResource.Empty
        val sourceTrack = getDisplayTitle(sourceState)

        val sourceDescription: String? = when {
            else -> {
                if (sourceState.info.type == Source.Type.Bluetooth) {
                    sourceState.metadata?.artist
                } else {
                    null
                }
            }
        }

        val roonState = if (sourceState.info.type == Source.Type.RAAT) {
            sourceManager.roonMetadata[sourceState.info.id]
        } else {
            null
        }

        // The checks run top to bottom. Bluetooth shows the paired device name, or an empty string
        // when there is no configuration. Spotify shows artist and album. Roon shows its subtitle.
        // Other sources show the artist if it is non-empty, else the built source name. For
        // Bluetooth, the artist stays in titleExtra while the subtitle names the device.
        val sourceDetails: String? = when {
            sourceState.info.type == Source.Type.Bluetooth -> {
                sourceManager.bluetoothConfigurations[sourceState.info.hostDeviceId]?.peerDevice?.friendlyName ?: ""
            }
            sourceState.info.type == Source.Type.SpotifyConnect -> {
                sourceState.metadata?.let { getArtistAndAlbum(it) }
            }
            roonState != null -> roonState.descriptionSubtitle
            !sourceState.metadata?.artist.isNullOrEmpty() -> sourceState.metadata?.artist
            else -> {
                buildDisplaySourceName(sourceState) { details, quality ->
                    "$details • $quality"
                }
            }
        }

        val sourceDescriptionIcon = if (sourceCover != ImageResource.Empty) {
            sourceIcon
        } else {
            ImageResource.Empty
        }

        return GroupState.NowPlaying(
            groupId = groupId,
            groupIllustration = topologyManager.getGroupIllustration(groupId),
            sourceIcon = sourceIcon,
            cover = sourceCover,
            title = sourceTrack,
            titleExtra = sourceDescription,
            titleIcon = sourceDescriptionIcon,
            subtitle = sourceDetails,
            null,
            subtitleIcon = ImageResource.Empty,
        )
    }

    /**
     * Returns null when the group or its active source is missing. Otherwise it builds three text
     * lines, a PlaybackStateCompat and a MediaMetadataCompat for the media session.
     */
    private fun getNotificationState(groupId: UUID): GroupState.Notification? {
        val group = topologyManager.groups[groupId] ?: return null
        val activeSource = sourceManager.activeSourceByGroup[groupId] ?: return null

        val appName = resourcesProvider.getString(R.string.app_name)
        val groupNames = group.systemIds.mapNotNull { topologyManager.systems[it] }.map { it.name }
        // System names are joined with " + ". Example: systems A and B give "A + B".
        val groupName = groupNames.joinToString(" + ")
        val sourceName =
            activeSource.info.displayName ?: resourcesProvider.getString(activeSource.info.type)
        // Roon prefers its own title and falls back to the metadata title, as the description does
        // below for the subtitle.
        val sourceTitle = when (activeSource.info.type) {
            Source.Type.RAAT -> sourceManager.roonMetadata[activeSource.info.id]?.descriptionTitle
                ?: activeSource.metadata?.title
            else -> activeSource.metadata?.title
        }

        val sourceDescription = when (activeSource.info.type) {
            Source.Type.RAAT -> sourceManager.roonMetadata[activeSource.info.id]?.descriptionSubtitle
                ?: activeSource.metadata?.artist
            else -> activeSource.metadata?.artist
        }

        val sourceDetails =
            getAudioQualityToDisplay(activeSource)?.let { resourcesProvider.getString(it) }
        // Each branch builds a three-element list, which is destructured by position into title,
        // description and secondaryDescription. Example with a quality string Q, title T, artist A
        // and source S: "T • A", "S • Q", and the app name joined with the group name. With no
        // title, the group name moves into the first line.
        val (title, description, secondaryDescription) = when {
            sourceDetails != null -> {
                when {
                    !sourceTitle.isNullOrEmpty() && !sourceDescription.isNullOrEmpty() -> {
                        listOf(
                            "$sourceTitle • $sourceDescription",
                            "$sourceName • $sourceDetails",
                            "$appName • $groupName"
                        )
                    }
                    !sourceTitle.isNullOrEmpty() -> {
                        listOf(sourceTitle, "$sourceName • $sourceDetails", "$appName • $groupName")
                    }
                    else -> {
                        // Here the product name and input are joined as "x (y)", not with the
                        // bullet used in the selector and now-playing text.
                        listOf(
                            groupName,
                            "${
                                buildDisplaySourceName(activeSource) { details, quality ->
                                    "$details ($quality)"
                                }
                            } • $sourceDetails",
                            appName
                        )
                    }
                }
            }
            else -> {
                when {
                    // Without a quality to show, the source name moves to the third line next to
                    // the app and group names.
                    !sourceTitle.isNullOrEmpty() && !sourceDescription.isNullOrEmpty() -> {
                        listOf(
                            sourceTitle,
                            sourceDescription,
                            "$appName • $sourceName • $groupName"
                        )
                    }
                    !sourceTitle.isNullOrEmpty() -> {
                        listOf(sourceTitle, sourceName, "$appName • $groupName")
                    }
                    else -> {
                        listOf(
                            groupName,
                            buildDisplaySourceName(activeSource) { details, quality ->
                                "$details ($quality)"
                            },
                            appName
                        )
                    }
                }
            }
        }

        val cover = activeSource.metadata?.coverArt ?: ImageResource.Empty

        // The position is reported as unknown below, so only the state itself is meaningful.
        val playbackState = when (activeSource.playbackState) {
            SourceState.PlaybackState.Playing -> PlaybackStateCompat.STATE_PLAYING
            SourceState.PlaybackState.Paused -> PlaybackStateCompat.STATE_PAUSED
            SourceState.PlaybackState.Stopped -> PlaybackStateCompat.STATE_STOPPED
            SourceState.PlaybackState.Unknown -> PlaybackStateCompat.STATE_NONE
        }

        // Each operation maps to action bits, and the bits are OR'd into one mask. Seek adds both
        // rewind and fast-forward. Unknown adds nothing, and an empty list gives 0.
        val actions = activeSource.availableOperations.map {
            when (it) {
                SourceState.Operation.Play -> PlaybackStateCompat.ACTION_PLAY
                SourceState.Operation.Pause -> PlaybackStateCompat.ACTION_PAUSE
                SourceState.Operation.Stop -> PlaybackStateCompat.ACTION_STOP
                SourceState.Operation.TogglePlay -> PlaybackStateCompat.ACTION_PLAY_PAUSE
                SourceState.Operation.Next -> PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                SourceState.Operation.Previous -> PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                SourceState.Operation.Seek -> PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_FAST_FORWARD
                SourceState.Operation.Unknown -> 0L
            }
        }.fold(0L, { r, a -> r or a })

        // Custom actions from the current playback actions
        val actionsState =
            groupPlaybackActions[groupId] ?: GroupState.PlaybackActions()
        // Rewind, FastForward, Mute and Unmute are added in this fixed order, and only when they
        // appear in the group's playback actions. Volume down and up are always appended last.
        val remoteActions = mutableListOf<GroupState.PlaybackAction>()
        if (actionsState.contains(GroupState.PlaybackAction.Rewind)) {
            remoteActions.add(GroupState.PlaybackAction.Rewind)
        }
        if (actionsState.contains(GroupState.PlaybackAction.FastForward)) {
            remoteActions.add(GroupState.PlaybackAction.FastForward)
        }
        if (actionsState.contains(GroupState.PlaybackAction.Mute)) {
            remoteActions.add(GroupState.PlaybackAction.Mute)
        }
        if (actionsState.contains(GroupState.PlaybackAction.Unmute)) {
            remoteActions.add(GroupState.PlaybackAction.Unmute)
        }
        remoteActions.add(GroupState.PlaybackAction.VolumeDown)
        remoteActions.add(GroupState.PlaybackAction.VolumeUp)

        // The state has an unknown position and a playback speed of 1.0.
        val playback = PlaybackStateCompat.Builder()
            .setState(playbackState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
            .setActions(actions)
        // This adds the custom actions to the same builder; the returned builder is not needed.
        setCustomActions(playback, remoteActions)
        val mediaSessionPlaybackState = playback.build()

        // The same title and description fill both the plain and the display keys. The duration is
        // set to -1.
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, secondaryDescription)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1L)
            .build()

        return GroupState.Notification(groupId, title, description, secondaryDescription, cover, mediaSessionPlaybackState, metadata)
    }

    /**
     * Returns null without an active source. action1 is the left button, action2 the primary one
     * and action3 the right one.
     */
    private fun getPlaybackActions(groupId: UUID): GroupState.PlaybackActions? {
        val source = sourceManager.activeSourceByGroup[groupId] ?: return null

        val isIdle = source.isIdle
        val operations = source.availableOperations.toSet()
        val operationPlay = operations.contains(SourceState.Operation.Play)
        val operationPause = operations.contains(SourceState.Operation.Pause)
        val operationTogglePlay = operations.contains(SourceState.Operation.TogglePlay)
        val operationPrevious = operations.contains(SourceState.Operation.Previous)
        val operationNext = operations.contains(SourceState.Operation.Next)
        val operationSeek = operations.contains(SourceState.Operation.Seek)

        val isPhysical = source.info.type.category == Source.Category.Physical
        val isMuted = source.muteState == SourceState.MuteState.Muted
        val isSpotify = source.info.type == Source.Type.SpotifyConnect
        val isPodcast = source.metadata?.mediaType == Metadata.MediaType.Podcast
        val isPlaying = source.playbackState == SourceState.PlaybackState.Playing

        // Physical inputs only toggle mute, or show nothing when idle. While playing, Pause is
        // preferred, then TogglePlay, then a mute toggle. Otherwise Play is used, then TogglePlay.
        // Example: playing, muted, with no operations gives Unmute.
        val primaryAction: GroupState.PlaybackAction = when {
            isPhysical && isIdle -> GroupState.PlaybackAction.None
            isPhysical -> if (isMuted) GroupState.PlaybackAction.Unmute else GroupState.PlaybackAction.Mute
            isPlaying && operationPause -> GroupState.PlaybackAction.Pause
            isPlaying && operationTogglePlay -> GroupState.PlaybackAction.TogglePlay
            isPlaying -> if (isMuted) GroupState.PlaybackAction.Unmute else GroupState.PlaybackAction.Mute
            operationPlay -> GroupState.PlaybackAction.Play
            operationTogglePlay -> GroupState.PlaybackAction.TogglePlay
            else -> GroupState.PlaybackAction.None
        }

        // A Spotify podcast with seek gets Rewind in place of Previous. A non-Spotify source with
        // seek but no previous gets Replay.
        val leftAction: GroupState.PlaybackAction = when {
            isSpotify && isIdle -> GroupState.PlaybackAction.None
            isSpotify && isPodcast && operationSeek -> GroupState.PlaybackAction.Rewind
            operationPrevious -> GroupState.PlaybackAction.Previous
            operationSeek -> GroupState.PlaybackAction.Replay
            else -> GroupState.PlaybackAction.None
        }

        // Unlike the left button, seek alone gives no right-hand action.
        val rightAction: GroupState.PlaybackAction = when {
            isSpotify && isIdle -> GroupState.PlaybackAction.None
            isSpotify && isPodcast && operationSeek -> GroupState.PlaybackAction.FastForward
            operationNext -> GroupState.PlaybackAction.Next
            else -> GroupState.PlaybackAction.None
        }

        return GroupState.PlaybackActions(
            action1 = leftAction,
            action2 = primaryAction,
            action3 = rightAction,
        )
    }

    // Group holding the source with the given id, if any
    private fun findGroupIdBySourceId(sourceManager: SourceManager, sourceId: UUID): UUID? {
        // This is a linear scan over every group's sources. The first group holding the id is
        // returned.
        for ((groupId, sources) in sourceManager.sourcesByGroup) {
            if (sources.firstOrNull { it.id == sourceId } != null) {
                return groupId
            }
        }
        return null
    }

    /**
     * A host device missing from the topology gives ProductType.Unknown.
     */
    private fun getHostProductType(sourceState: SourceState): ProductType {
        return topologyManager.devices[sourceState.info.hostDeviceId]?.let { host ->
            host.getProductType()
        } ?: ProductType.Unknown()
    }

    // Source track name
    private fun getDisplayTitle(sourceState: SourceState): String? {
        // An Accessory host always gets the default track text, even when metadata has a title.
        // Otherwise the Roon title is used, then a non-blank metadata title, then the default
        // text.
        val roonMetadata = if (sourceState.info.type == Source.Type.RAAT) {
            sourceManager.roonMetadata[sourceState.info.id]
        } else {
            null
        }
        return when {
            getHostProductType(sourceState) is ProductType.Accessory -> {
                resourcesProvider.getString(R.string.systemControler_auxTab_defaultTrackItem)
            }
            roonMetadata != null -> roonMetadata.descriptionTitle
            else -> {
                sourceState.metadata?.title.takeIf { !it.isNullOrBlank() } ?: run {
                    resourcesProvider.getString(R.string.systemControler_auxTab_defaultTrackItem)
                }
            }
        }
    }

    // Source display name (input or product name)
    private fun buildDisplaySourceName(
        sourceState: SourceState,
        modifier: (String, String) -> String,
    ): String {
        // The model name is computed for every branch but used only in the accessory branch.
        val productTypeModelName = getHostProductType(sourceState).genericModelName

        return when {
            // Accessory with line input
            getHostProductType(sourceState) is ProductType.Accessory -> {
                // The accessory's active input mode is used when it has a configuration; otherwise
                // the source's own name is used. The result is modifier(model, input). Example
                // with the bullet modifier: "Model • Input".
                val manoloConfiguration = sourceManager.manoloConfigurations[sourceState.info.hostDeviceId]
                val sourceName = manoloConfiguration?.let {
                    resourcesProvider.getString(it.activeInputMode)
                } ?: run {
                    sourceState.info.displayName ?: resourcesProvider.getString(sourceState.info.type)
                }
                modifier(productTypeModelName, sourceName)
            }
            // Optical sources with the role of the host device
            listOf(Source.Type.Optical, Source.Type.OpticalJack).contains(sourceState.info.type) -> {
                val sourceName = sourceState.info.displayName ?: resourcesProvider.getString(sourceState.info.type)
                val device = topologyManager.devices[sourceState.info.hostDeviceId]
                val deviceName = device?.role
                    ?.takeIf { it != Device.Role.Mono }
                    ?.let { resourcesProvider.getString(it) }
                if (deviceName.isNullOrEmpty()) {
                    sourceName
                } else {
                    modifier(sourceName, deviceName)
                }
            }
            // Source with custom or default display name
            else -> sourceState.info.displayName ?: resourcesProvider.getString(sourceState.info.type)
        }
    }

    /**
     * Adds the actions in list order. An action that lacks intent extras, a name or an icon is
     * logged and skipped, so the rest are still added.
     */
    private fun setCustomActions(
        builder: PlaybackStateCompat.Builder,
        actions: List<GroupState.PlaybackAction>,
    ): PlaybackStateCompat.Builder {
        actions.forEach { action ->
            val extras = playbackActionIntentMap[action]
            val name = action.getStringRes()?.let { resourcesProvider.getString(it) }
            val icon = action.getDrawableRes()
            if (extras != null && name != null && icon != null) {
                builder.addCustomAction(extras, name, icon)
            } else {
                Timber.e("Failed to add custom action $action : intent, name or icon is missing")
            }
        }

        return builder
    }
}
