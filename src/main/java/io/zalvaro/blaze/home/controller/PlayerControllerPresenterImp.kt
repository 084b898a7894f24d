/*
 * Drives the player controller screen for one group of systems: it pushes player names, volume
 * sliders, transport buttons, warning banners and a bottom zone to a PlayerController view, and
 * turns the view's clicks into SourceManager and AudioSettingsManager commands. attach stores the
 * view and group id, renders everything once, then subscribes to topology, source, group-state,
 * volume, night-mode and battery streams so each event redraws only the affected part. Every
 * lookup keys on the stored nodeId, so attach must run before the other calls do anything useful.
 * detach disposes those subscriptions; the commands sent from clicks are not tracked and run to
 * completion on their own.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.resources.wording.getGenericName
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.NightModeChanged
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableGroupDevices
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Group
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class PlayerControllerPresenterImp(
    private val groupStateManager: GroupStateManager,
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val hardwareManager: HardwareManager,
    private val ratingManager: RatingManager,
    private val keystoreManager: KeystoreManager,
    private val resourcesProvider: ResourcesProvider
) : PlayerControllerPresenter {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        private val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.Home.Controller.PlayerControllerPresenterImp")
    }

    /**
     * Computed once in attach from the systems present at that time and not refreshed on later
     * topology changes; it decides whether the group volume entry gets a stable value.
     */
    private var hasPhoenix = false
    private var view: PlayerController? = null
    /**
     * Set by attach; every lookup helper and command below keys on this group id.
     */
    private var nodeId: UUID = UUID(0L, 0L)
    /**
     * Long-lived stream subscriptions created in attach and disposed together in detach.
     */
    private val watchers: MutableList<Disposable> = mutableListOf()

    private fun getGroup(): Group? {
        return topologyManager.groups[nodeId]
    }

    private fun getSystems(): List<System> {
        return topologyManager.getGroupSystems(nodeId)
    }

    private fun getActiveSource(): SourceState? {
        return sourceManager.activeSourceByGroup[nodeId]
    }

    /**
     * Follows active source, then its host device id, then that device's systemId to the rendering
     * modes; the result is null when there is no active source or any link along that chain has no
     * entry.
     */
    private fun getRenderingModes(): RenderingModes? {
        val devices = topologyManager.devices
        val activeSource = getActiveSource()
        val hostDeviceId = activeSource?.info?.hostDeviceId
        val device = devices[hostDeviceId]
        return sourceManager.renderingModes[device?.systemId]
    }

    /**
     * Sets view and nodeId first because every refresh call below reads them. It then draws the
     * whole screen once before subscribing, so the view is filled before any event arrives.
     */
    override fun attach(view: PlayerController, nodeId: UUID) {
        this.view = view
        this.nodeId = nodeId

        hasPhoenix = getSystems().any { it.productType is ProductType.Phoenix }

        groupStateManager.activeGroupId = nodeId

        onGroupTopologyChanged()
        onActiveSourceChanged()
        updateBottomControls()
        checkTwixOrientation()

        watchers.add(
            // Listen for topology change to update volume controls and player names
            topologyManager.observe
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onGroupTopologyChanged()
                }
        )

        watchers.add(
            // Listen for source manager events to update controls
            Observable.merge(sourceManager.observe, groupStateManager.observe)
                .filter {
                    // Only the four listed event kinds pass, and only when they concern this
                    // group; any other event from either stream is dropped. Three matching events
                    // 30 ms apart then cause a single refresh 100 ms after the third.
                    when (it) {
                        is ActiveSourceChanged -> it.groupId == nodeId
                        is SourceChanged -> it.groupId == nodeId
                        is SourceConfigurationChanged -> it.groupId == nodeId
                        is GroupStateManager.Event.PlaybackActionsChanged -> it.groupId == nodeId
                        else -> false
                    }
                }
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onActiveSourceChanged()
                }
        )

        watchers.add(
            sourceManager.observe.ofType(VolumeChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onVolumeChanged()
                }
        )

        watchers.add(
            audioSettingsManager.observe.ofType(NightModeChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateBottomControls()
                }
        )

        watchers.add(
            hardwareManager.observe.ofType(BatteryStatusChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateBottomControls()
                }
        )
    }

    /**
     * Only the subscriptions are released; view and nodeId keep their values, so click handlers
     * still address the last group.
     */
    override fun detach() {
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onClickedSettings() {
        // The field is copied so the group id used for navigation matches the one getGroup just
        // read.
        val view = this.view ?: return
        val nodeId = nodeId
        val group = getGroup() ?: return

        // A group of exactly one system opens that system's settings; larger groups open the group
        // settings.
        if (group.systemIds.size == 1) {
            // Navigate to system settings
            view.showSystemSettings(group.systemIds.first())
        } else {
            // Navigate to group settings
            view.showGroupSettings(nodeId)
        }
    }

    /**
     * Playing sends pause, Stopped or Paused sends play, and any other playback state does
     * nothing. Analytics is logged when the command is subscribed, before it completes, and errors
     * are swallowed by onErrorComplete.
     */
    override fun onClickPlayPause() {
        val activeSource = getActiveSource() ?: return
        when (activeSource.playbackState) {
            SourceState.PlaybackState.Playing -> {
                sourceManager.pause(nodeId)
                    .doOnSubscribe {
                        AnalyticsManager.clickPause()
                    }
                    .onErrorComplete()
                    .subscribe()
            }
            SourceState.PlaybackState.Stopped, SourceState.PlaybackState.Paused -> {
                sourceManager.play(nodeId)
                    .doOnSubscribe {
                        AnalyticsManager.clickPlay()
                    }
                    .onErrorComplete()
                    .subscribe()
            }
            else -> {}
        }
    }

    override fun onClickTogglePlay() {
        // Captured before the toggle is sent so the analytics event reflects the state the user
        // saw.
        val wasPlaying = getActiveSource()?.playbackState == SourceState.PlaybackState.Playing
        sourceManager.togglePlay(nodeId)
            .doOnSubscribe {
                if (wasPlaying) AnalyticsManager.clickPause() else AnalyticsManager.clickPlay()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickMuteUnmute() {
        val activeSource = getActiveSource() ?: return
        // Only an Unmuted source asks for mute; any other mute state sends an unmute request.
        val toBeMuted = activeSource.muteState == SourceState.MuteState.Unmuted
        sourceManager.setMute(nodeId, toBeMuted)
            .doOnSubscribe {
                if (toBeMuted) {
                    AnalyticsManager.clickPause()
                } else {
                    AnalyticsManager.clickPlay()
                }
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickPrevious() {
        sourceManager.previous(nodeId)
            .doOnSubscribe {
                AnalyticsManager.clickPrevious()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickRewind() {
        sourceManager.seekBackwards(nodeId)
            .doOnSubscribe {
                AnalyticsManager.clickPrevious()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickReplay() {
        sourceManager.seekTo(nodeId, 0)
            .doOnSubscribe {
                AnalyticsManager.clickPrevious()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickNext() {
        sourceManager.next(nodeId)
            .doOnSubscribe {
                AnalyticsManager.clickNext()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickFastForward() {
        sourceManager.seekForward(nodeId)
            .doOnSubscribe {
                AnalyticsManager.clickNext()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The nodeId parameter here is the control's own id (the group or one system), not the field.
     * The slider value is rounded, e.g. 42.6 becomes 43.
     */
    override fun onSetVolumeFor(nodeId: UUID, volume: Double) {
        sourceManager.setVolume(nodeId, volume.roundToInt())
            .onErrorComplete()
            .subscribe()
    }

    override fun onFinishedInteractingWithVolume() {
        // The toast appears only when at least one available device is not a Diablo and the group
        // has no active source; an empty device list or an all-Diablo group shows nothing.
        val systems = topologyManager.getAvailableGroupDevices(nodeId)
        if (systems.any { it.productType !is ProductType.Diablo }) {
            // Do nothing for Diablo's volume touch up inside
            if (sourceManager.activeSourceByGroup[nodeId] == null) {
                // Display error for all volume controls but Diablo when source is NULL
                view?.showToast(R.string.systemControler_noActiceSourceToast)
            }
        }
    }

    override fun onSelectAudioMode(mode: RenderingModes.Mode) {
        // Elvis binds tighter than the comparison, so a missing mode set counts as size 0; fewer
        // than two modes shows a toast and sends no request.
        if (getRenderingModes()?.availableModes?.size ?: 0 <= 1) {
            view?.showToast(R.string.systemControler_audioModeFail_dolbyToast)
            return
        }

        // Results are moved to the main thread so the error branch can touch the view; on failure
        // the bottom zone is redrawn from the current state so the selector returns to the applied
        // mode.
        sourceManager.setRenderingMode(nodeId, mode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view?.showToast(R.string.systemControler_audioModeFail_toast)
                updateBottomControls()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onToggleNightMode(nodeId: UUID, enabled: Boolean) {
        val group = getGroup() ?: return
        // A toggle for the group id is redirected to its only system; for a multi-system group it
        // is ignored. Any other id is treated as a system id and used as is.
        val id = when (nodeId) {
            group.id -> if (group.systemIds.size == 1) group.systemIds.first() else return
            else -> nodeId
        }

        audioSettingsManager.setNightMode(id, enabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success with night mode turned on, either the info popup is shown or a
                    // rating event is sent, depending on NightModeInfoDialog.shouldShow; turning
                    // it off triggers neither.
                    when {
                        enabled && NightModeInfoDialog.shouldShow(keystoreManager) -> view?.showNightModeInfoPopup()
                        enabled && !NightModeInfoDialog.shouldShow(keystoreManager) -> ratingManager.sendEvent(RatingEvent.NightModeEnabled)
                    }
                },
                {
                    // On failure the bottom controls are redrawn so the switch shows the real
                    // state again, and the toast depends on whether the error is a
                    // NotWritableException.
                    updateBottomControls()
                    when (it) {
                        is AudioSettingsManager.NotWritableException -> view?.showToast(R.string.systemControler_nightModeFailed_groupToast)
                        else -> view?.showToast(R.string.systemControler_nightModeFailed_stereoToast)
                    }
                }
            )
    }

    private fun onGroupTopologyChanged() {
        val view = this.view ?: return
        val systems = getSystems()

        view.setPlayerName(systems.map { it.name })
        view.setVolumeControls(getVolumeStates())
        // Visible only when an active source exists and is not idle; a null source hides the
        // volume controls.
        view.setVolumeControlsVisibility(getActiveSource()?.isIdle == false)

        checkForMissingRenderer()
    }

    private fun checkForMissingRenderer() {
        val view = this.view ?: return
        val systems = getSystems()

        // With several systems the banner appears only when none of them is a group leader; with
        // no systems it is cleared.
        if (systems.size > 1) {
            // Display a warning about the renderer only if no current group leader

            if (systems.any { it.isGroupLeader }) {
                view.setWarningMessage(null)
            } else {
                view.setWarningMessage(resourcesProvider.getString(R.string.groupController_groupLeaderMissingBanner))
            }
        } else if (systems.size == 1) {
            val system = systems.first()
            val devices = topologyManager.getAvailableSystemDevices(system)

            // A Duo system whose available device count is not 2 gets a missing-renderer banner
            // built from the first available device.
            if (system.type == System.Type.Duo && devices.size != 2) {
                val device = devices.firstOrNull()
                // Prefers the generic name from resources, falls back to the model name, and uses
                // an empty string when no device is available.
                val triangle = device?.productType
                    ?.let { resourcesProvider.getGenericName(it) }
                    ?: device?.productType?.modelName
                    ?: ""
                // The opposite of the device's role is appended in parentheses when known, giving
                // text of the form "name (role)".
                val tag = device?.role
                    ?.opposite
                    ?.let { resourcesProvider.getString(it) }
                view.setWarningMessage(resourcesProvider
                    .getString(R.string.systemControler_missingBanner, if (tag != null) "$triangle ($tag)" else triangle))
                return
            } else {
                // A Solo system, or a Duo system with both devices, only warns when the system is
                // not a group leader.
                if (!system.isGroupLeader) {
                    view.setWarningMessage(resourcesProvider.getString(R.string.groupController_groupLeaderMissingBanner))
                } else {
                    view.setWarningMessage(null)
                }
            }
        } else {
            view.setWarningMessage(null)
        }
    }

    private fun onActiveSourceChanged() {
        val view = this.view ?: return
        val activeSource = getActiveSource()
        val playbackActions = groupStateManager.groupPlaybackActions[nodeId]

        // With no active source every transport button, the volume controls and the mute indicator
        // are hidden, and the volume and bottom zones are not refreshed.
        if (activeSource == null) {
            view.showMuteIndicator(false)
            view.setVolumeControlsVisibility(false)
            view.setControls(
                middle = PlayerControlMiddle.None,
                left = PlayerControlLeft.None,
                right = PlayerControlRight.None
            )
            return
        }

        // action2 fills the middle button, action1 the left and action3 the right; any action not
        // listed for a slot, or missing playback actions, leaves that slot empty.
        val middle = when (playbackActions?.action2) {
            GroupState.PlaybackAction.Play -> PlayerControlMiddle.Play
            GroupState.PlaybackAction.Pause -> PlayerControlMiddle.Pause
            GroupState.PlaybackAction.TogglePlay -> PlayerControlMiddle.TogglePlay
            GroupState.PlaybackAction.Mute -> PlayerControlMiddle.Mute
            GroupState.PlaybackAction.Unmute -> PlayerControlMiddle.Unmute
            else -> PlayerControlMiddle.None
        }
        val left = when (playbackActions?.action1) {
            GroupState.PlaybackAction.Previous -> PlayerControlLeft.Previous
            GroupState.PlaybackAction.Rewind -> PlayerControlLeft.Rewind
            GroupState.PlaybackAction.Replay -> PlayerControlLeft.Replay
            else -> PlayerControlLeft.None
        }
        val right = when (playbackActions?.action3) {
            GroupState.PlaybackAction.Next -> PlayerControlRight.Next
            GroupState.PlaybackAction.FastForward -> PlayerControlRight.Forward
            else -> PlayerControlRight.None
        }

        // Show the mute indicator when the source is muted, unless the middle button
        // already toggles mute.
        view.showMuteIndicator(
            activeSource.muteState == SourceState.MuteState.Muted
                    && middle != PlayerControlMiddle.Unmute
                    && middle != PlayerControlMiddle.Mute
        )
        view.setVolumeControlsVisibility(true)
        view.setControls(middle, left, right)

        // Runs after setControls so the just-shown volume controls get current levels and the
        // bottom zone matches the new source.
        onVolumeChanged()
        updateBottomControls()
    }

    private fun onVolumeChanged() {
        val view = this.view ?: return
        // Updates existing controls one by one instead of replacing the list as setVolumeControls
        // does.
        getVolumeStates().forEach { view.updateVolumeControl(it) }
    }

    /**
     * Returns the group entry first, then one entry per system when there are several systems.
     */
    private fun getVolumeStates(): List<VolumeControlState> {
        val systems = getSystems()
        val groupVolume = sourceManager.volumeByNode[nodeId]
        val systemsVolume = systems.associateWith { sourceManager.volumeByNode[it.id] }
        return mutableListOf<VolumeControlState>().apply {
            add(
                VolumeControlState(
                    id = nodeId,
                    name = "Group",
                    level = groupVolume?.toDouble() ?: 0.0,
                    stable = if (hasPhoenix && groupVolume != null) groupVolume.toDouble() - 88 else null,
                    isEditable = true
                )
            )

            // A single-system group shows only the group slider, which already drives that system.
            if (systems.size == 1) return this

            addAll(
                systemsVolume.map { (system, systemVolume) ->
                    VolumeControlState(
                        id = system.id,
                        name = system.name,
                        level = systemVolume?.toDouble() ?: 0.0,
                        stable = when {
                            // Each system's stable value is derived from the group volume, not its
                            // own, and only for Phoenix systems.
                            system.productType !is ProductType.Phoenix -> null
                            groupVolume == null -> null
                            else -> groupVolume.toDouble() - 88
                        }
                    )
                }
            )
        }
    }

    private fun updateBottomControls() {
        val view = this.view ?: return
        val systems = getSystems()

        // Groups with several systems and non-Solo systems always get night-mode controls; only a
        // single Solo system can show Twix or Diablo controls.
        if (systems.size != 1) {
            view.setBottomControls(getNightModeControls())
            return
        }

        val system = systems.first()
        if (system.type != System.Type.Solo) {
            view.setBottomControls(getNightModeControls())
            return
        }

        when (system.productType) {
            is ProductType.Twix -> {
                // Show audio mode controls for Twix
                val displayControls = getTwixBottomControls()
                view.setBottomControls(displayControls)
            }
            is ProductType.Diablo -> {
                // Show battery status in the bottom zone
                val displayControls = getDiabloControls()
                view.setBottomControls(displayControls)
            }
            else -> {
                // Show night mode only
                view.setBottomControls(getNightModeControls())
            }
        }
    }

    /**
     * Returns null without an active source, which clears the bottom zone.
     */
    private fun getTwixBottomControls(): BottomControls? {
        val activeSource = getActiveSource() ?: return null
        val streamCodec = activeSource.stream?.codec ?: StreamInfo.Codec.Unknown
        val streamChannels = activeSource.stream?.channels ?: StreamInfo.Channels.Unknown

        // Audio rendering configuration
        val renderingModes = getRenderingModes()
        // Configuration for the active source type
        val configuration = renderingModes?.configurations?.get(activeSource.info.type)

        val currentMode: RenderingModes.Mode
        val availableModes: Set<RenderingModes.Mode>
        val isIgnored: Boolean

        currentMode = renderingModes?.applied ?: RenderingModes.Mode.Unknown
        availableModes = renderingModes?.availableModes ?: emptySet()
        // More than one available mode makes the selector list every available mode and marks it
        // active; otherwise it falls back to the modes configured for the active source's type.
        isIgnored = availableModes.size > 1

        val modes = if (isIgnored) {
            renderingModes?.availableModes ?: emptySet()
        } else {
            configuration?.availableModes ?: emptySet()
        }

        // Multi-channel streams show a content label instead of the selector.
        return when (streamChannels) {
            StreamInfo.Channels.Atmos,
            StreamInfo.Channels.MultiChannel_7_1,
            StreamInfo.Channels.MultiChannel_5_1_2,
            StreamInfo.Channels.MultiChannel_5_1,
            StreamInfo.Channels.MultiChannel -> {
                // Display codec level or content level
                val (contentName, codecIcon) = when {
                    // Atmos is checked before the codecs, so an Atmos stream always gets the Atmos
                    // label. A 5.1 stream with DolbyDigitalPlus gets that codec label and the
                    // Dolby icon; with another codec it gets the multichannel label and no icon if
                    // isMultiChannel holds.
                    streamChannels == StreamInfo.Channels.Atmos -> R.string.audioTechnology_atmos to R.drawable.ico_dolby
                    streamCodec == StreamInfo.Codec.DolbyDigital -> R.string.audioCodec_dolbyDigital to R.drawable.ico_dolby
                    streamCodec == StreamInfo.Codec.DolbyDigitalPlus -> R.string.audioCodec_dolbyDigitalPlus to R.drawable.ico_dolby
                    streamCodec == StreamInfo.Codec.DolbyTrueHD -> R.string.audioCodec_dolbyTrueHD to R.drawable.ico_dolby
                    streamChannels.isMultiChannel -> R.string.audioContent_multichannel to null
                    else -> null to null
                }

                MultiChannelControls(
                    contentName = contentName?.let { resourcesProvider.getString(it) } ?: "",
                    icon = codecIcon?.let { ImageResource.AndroidRes(it) } ?: ImageResource.Empty
                )
            }
            else -> {
                // Display mode selection
                if (modes.isEmpty()) {
                    // No modes to offer means no bottom control at all.
                    null
                } else {
                    AudioModeControls(
                        modes = modes.sortedBy { it.ordinal },
                        selected = currentMode,
                        activeMode = isIgnored
                    )
                }
            }
        }
    }

    private fun getDiabloControls(): BatteryControls? {
        val devices = topologyManager.getAvailableGroupDevices(nodeId)

        // Battery status is only shown for a single available device
        if (devices.size != 1) return null
        val device = devices.first()

        // No battery report for the device means no bottom control.
        val batteryStatus = hardwareManager.batteryStatus[device.id] ?: return null

        return BatteryControls(
            level = batteryStatus.chargeLevel.coerceIn(0, 100),
            isCharging = batteryStatus.isPlugged
        )
    }

    /**
     * Maps each system id to its night-mode state, which may be null when unknown; null when the
     * group is not found.
     */
    private fun getNightModeControls(): NightModeControls? {
        val group = getGroup() ?: return null

        val systemIds = group.systemIds
        val nightModeEnabledBySystem = audioSettingsManager.nightModeStates

        return if (group.systemIds.size == 1) {
            // Group controls are for system itself
            val systems = systemIds.associateWith {
                nightModeEnabledBySystem[it]
            }.toMutableMap()

            // Set night mode state for the group (system)
            systems[group.id] = audioSettingsManager.nightModeStates[group.systemIds.first()]

            NightModeControls(systems)
        } else {
            // Group controls are for multiple systems
            val systems = systemIds.associateWith {
                nightModeEnabledBySystem[it]
            }

            NightModeControls(systems)
        }
    }

    /**
     * Shows the orientation popup only when a stored id is present, parses as a UUID and is one of
     * this group's system ids.
     */
    private fun checkTwixOrientation() {
        val view = this.view ?: return
        val group = getGroup() ?: return
        val includedTwixId = keystoreManager.getString("Io.Dvlt.Blaze.Home.Settings.Twix.Orientation.TwixOrientationCheckDialog.TAG_TWIX_SYSTEM_ID_SETUP", "")
        // Nothing stored means there is no pending check.
        if (includedTwixId.isNullOrEmpty()) return
        val systems = group.systemIds
        val twixDeviceId = try {
            UUID.fromString(includedTwixId)
        } catch (ex: Exception) {
            // An unparsable stored value is ignored silently instead of failing attach.
            return
        }

        if (!systems.contains(twixDeviceId)) return
        view.showTwixOrientationCheckPopup()
    }
}
