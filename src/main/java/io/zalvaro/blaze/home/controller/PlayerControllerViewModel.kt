/*
 * Backs the player controller screen for one group, whose id is read from saved state. It exposes
 * title, volume, now-playing, playback actions, modes, equalizer, night mode, mute and battery as
 * StateFlows built from the injected managers, and turns user actions into manager calls or
 * one-shot navigation commands. The selected node flows through activeNodeId into the volume flow
 * and into activeSystem, which in turn feeds modes, equalizer, night mode and battery. Volume
 * changes are shown at once through pendingVolumes and cleared after the request completes plus a
 * delay. awaitGroupLoss suspends until the group is gone and no update flow is being shown.
 */
package io.zalvaro.blaze.home.controller

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getGroupId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoDialog
import io.zalvaro.blaze.home.controller.domain.activeSystemBatteryFlow
import io.zalvaro.blaze.home.controller.domain.activeSystemEqualizerFlow
import io.zalvaro.blaze.home.controller.domain.activeSystemFlow
import io.zalvaro.blaze.home.controller.domain.activeSystemNightModeFlow
import io.zalvaro.blaze.home.controller.domain.executePlaybackAction
import io.zalvaro.blaze.home.controller.domain.modesFlow
import io.zalvaro.blaze.home.controller.domain.muteFlow
import io.zalvaro.blaze.home.controller.domain.nowPlayingStateFlow
import io.zalvaro.blaze.home.controller.domain.playbackActionsStateFlow
import io.zalvaro.blaze.home.controller.domain.setNightMode
import io.zalvaro.blaze.home.controller.domain.setRenderingMode
import io.zalvaro.blaze.home.controller.domain.titleStateFlow
import io.zalvaro.blaze.home.controller.domain.toggleMute
import io.zalvaro.blaze.home.controller.domain.volumeControlStateFlow
import io.zalvaro.blaze.home.controller.domain.volumeFlow
import io.zalvaro.blaze.home.controller.domain.disableNeutralMode
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.common.args.emptyUUID
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeGroupAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.collections.emptyMap
import kotlin.collections.emptyList
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

/**
 * Derived state is started with WhileSubscribed(5.seconds), so each upstream keeps running for
 * five seconds after the last collector leaves.
 */
@HiltViewModel
class PlayerControllerViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
    private val groupStateManager: GroupStateManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val hardwareManager: HardwareManager,
    private val updateManager: UpdateManager,
    private val keystoreManager: KeystoreManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; every flow, request and command below is scoped to this group id.
     */
    private val groupId = savedStateHandle.getGroupId().orEmpty()

    /**
     * Capacity one with DROP_OLDEST means send never suspends; if the screen has not yet taken the
     * previous command, that older command is dropped and logged here.
     */
    private val _commands = Channel<PlayerControllerScreen.Command>(1, BufferOverflow.DROP_OLDEST) { command ->
        Timber.tag(TAG).w("Dropped command $command")
    }

    /**
     * receiveAsFlow hands each command to only one collector, so a command is consumed once even
     * with several collectors.
     */
    val commands: Flow<PlayerControllerScreen.Command> = _commands.receiveAsFlow()

    /**
     * Manager requests run here on the main dispatcher, separate from viewModelScope, which
     * handles UI-side work such as cleanup and commands.
     */
    private val requestScope = workerCoroutineScope(dispatcher = Dispatchers.Main, tag = TAG)
    /**
     * Gives each volume request a unique id so that cleanup removes only the pending entry it
     * created.
     */
    private val requestIdGenerator = AtomicInteger()

    val title: StateFlow<PlayerControllerScreen.Title> = titleStateFlow(groupId, topologyManager, viewModelScope)

    val volumeControls: StateFlow<PlayerControllerScreen.VolumeControl> =
        volumeControlStateFlow(topologyManager, groupId, viewModelScope)

    private val _activeNodeId = MutableStateFlow(emptyUUID())
    /**
     * A chosen node counts only while it is one of the multiroom systems. For example, a selected
     * node that drops out of the group, or any selection while controls are Single, falls back to
     * groupId.
     */
    val activeNodeId: StateFlow<UUID> = volumeControls.combine(_activeNodeId) { controls, activeNodeId ->
        when (controls) {
            is PlayerControllerScreen.VolumeControl.Single -> groupId
            is PlayerControllerScreen.VolumeControl.Multiroom -> {
                if (controls.systems.any { it.first == activeNodeId }) {
                    activeNodeId
                } else {
                    groupId
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), groupId)

    /**
     * Maps a node to the volume the user last asked for, overriding the reported volume until the
     * matching request is cleaned up.
     */
    internal val pendingVolumes = MutableStateFlow<Map<UUID, PendingVolume>>(emptyMap())

    /**
     * flatMapLatest drops the previous node's volume flow when the active node changes; a pending
     * entry for the volume's target node replaces only the shown value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val volume: StateFlow<PlayerControllerScreen.Volume> = activeNodeId.flatMapLatest { nodeId ->
        volumeFlow(groupId, nodeId, topologyManager, sourceManager)
    }.combine(pendingVolumes) { volume, pendingVolumes ->
        pendingVolumes[volume.targetNodeId]?.let { pendingVolume ->
            volume.copy(volume = pendingVolume.displayVolume)
        } ?: volume
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds),
        PlayerControllerScreen.Volume(
            groupId,
            null,
            0f..100f,
            100f,
            PlayerControllerScreen.Volume.Type.Percent,
            emptyList(),
        ),
    )

    val nowPlaying: StateFlow<GroupState.NowPlaying?> = nowPlayingStateFlow(groupId, groupStateManager, viewModelScope)

    val playbackActions: StateFlow<GroupState.PlaybackActions> =
        playbackActionsStateFlow(groupId, groupStateManager, viewModelScope)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val activeSystem = activeNodeId.flatMapLatest {
        activeSystemFlow(it, topologyManager)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    val modes: StateFlow<PlayerControllerScreen.Modes> = modesFlow(groupId, activeSystem, sourceManager, audioSettingsManager)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            PlayerControllerScreen.Modes.None,
        )

    val equalizerPreset: StateFlow<EqualizerState.Preset?> = activeSystemEqualizerFlow(activeSystem, audioSettingsManager)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    val nightMode: StateFlow<PlayerControllerScreen.NightMode?> = activeSystemNightModeFlow(activeSystem, audioSettingsManager)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    val muted: StateFlow<Boolean> = muteFlow(groupId, sourceManager)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), false)

    val battery: StateFlow<PlayerControllerScreen.Battery?> = activeSystemBatteryFlow(activeSystem, hardwareManager)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    /**
     * No check here; an unknown target is ignored by activeNodeId, which falls back to groupId.
     */
    fun onSetActiveNode(target: UUID) {
        viewModelScope.launch {
            _activeNodeId.value = target
        }
    }

    /**
     * Applies the volume optimistically: the display value appears at once through pendingVolumes,
     * while the device request runs in requestScope.
     */
    fun setVolume(
        displayVolume: Float,
        unit: PlayerControllerScreen.Volume.Type,
    ) {
        // The target is fixed at call time, so a later node switch does not redirect this request.
        val target = activeNodeId.value
        // Percent 42.6 rounds to 43; Decibel -20.4 becomes 88 - 20.4 = 67.6, which rounds to 68.
        val requestedVolume = when (unit) {
            PlayerControllerScreen.Volume.Type.Percent -> displayVolume.roundToInt()
            // Shift the dB value onto the device volume scale
            PlayerControllerScreen.Volume.Type.Decibel -> (88f + displayVolume).roundToInt()
        }

        val ongoing = pendingVolumes.value[target]
        // Slider moves that round to the same device value send no new request; only the shown
        // value follows the finger.
        if (ongoing != null && ongoing.requestedVolume == requestedVolume) {
            // If the requested volume is exactly the same as an ongoing request,
            // just update the display volume and return.
            val updated = ongoing.copy(displayVolume = displayVolume)
            pendingVolumes.update { pending ->
                pending + (target to updated)
            }
            return
        }

        // A new id makes any cleanup still waiting on an older request for this node leave the
        // entry alone.
        val requestId = requestIdGenerator.getAndIncrement()
        val pendingVolume = PendingVolume(displayVolume, requestedVolume, requestId)

        pendingVolumes.update { pending ->
            pending + (target to pendingVolume)
        }

        // Started before the cleanup coroutine so the deferred exists when it is awaited.
        val deferred = requestScope.async {
            sourceManager.setVolume(target, requestedVolume).awaitResult()
        }

        // Cleanup of the pending volume runs in the view model scope.
        viewModelScope.launch {
            // A failure is only kept for logging; the pending entry is handled the same way on
            // success or error.
            val error = deferred.await().exceptionOrNull()

            // Keeps the requested value on screen for five seconds after the request finishes
            // before the reported volume shows through again.
            delay(5.seconds)

            // Removes the entry only if it still belongs to this request, so a newer request's
            // pending value survives.
            val remaining = pendingVolumes.updateAndGet { pending ->
                val current = pending[target]
                if (current != null && current.requestId == requestId) {
                    pending - target
                } else {
                    pending
                }
            }

            // A remaining key means a newer request owns this node, so this outcome is not logged.
            if (remaining.containsKey(target)) {
                return@launch
            }

            if (error != null) {
                Timber.tag(TAG).e("Failed to set volume to $requestedVolume on $target: $error")
            } else {
                Timber.tag(TAG).i("Successfully set volume to $requestedVolume on $target")
            }
        }
    }

    /**
     * Fire-and-forget on requestScope; the result is not reported back to the screen.
     */
    fun onPlaybackAction(action: GroupState.PlaybackAction) {
        requestScope.launch {
            executePlaybackAction(groupId, action, sourceManager)
        }
    }

    fun onSetRenderingMode(mode: RenderingModes.Mode) {
        requestScope.launch {
            setRenderingMode(groupId, mode, sourceManager)
        }
    }

    fun onDisableNeutralMode() {
        requestScope.launch {
            // Read when the coroutine runs, so it may be null if no active system has been
            // resolved yet; it is passed on as is.
            val systemId = activeSystem.value?.id
            disableNeutralMode(systemId, audioSettingsManager)
        }
    }

    fun onToggleNightMode(enabled: Boolean, nightModeType: PlayerControllerScreen.NightMode.Type) {
        viewModelScope.launch {
            // The info dialog is only considered when enabling; the setting request below is sent
            // whether or not the dialog is shown.
            if (enabled && NightModeInfoDialog.shouldShow(keystoreManager)) {
                _commands.send(PlayerControllerScreen.Command.ShowNightModeInfo(nightModeType))
            }
        }

        requestScope.launch {
            // Like onDisableNeutralMode, the system id may be null here.
            val systemId = activeSystem.value?.id
            setNightMode(systemId, enabled, nightModeType, audioSettingsManager)
        }
    }

    fun onToggleMute(muted: Boolean) {
        requestScope.launch {
            toggleMute(groupId, muted, sourceManager)
        }
    }

    /**
     * A group with exactly one system opens that system's settings; any other count, including
     * zero, opens group settings.
     */
    fun onClickSettings() {
        viewModelScope.launch {
            val systems = topologyManager.getGroupSystems(groupId)

            val command = if (systems.size == 1) {
                PlayerControllerScreen.Command.OpenSystemSettings(systems.first().id)
            } else {
                PlayerControllerScreen.Command.OpenGroupSettings(groupId)
            }

            _commands.send(command)
        }
    }

    fun onClickEqualizer() {
        viewModelScope.launch {
            val system = activeSystem.value

            if (system != null) {
                _commands.send(PlayerControllerScreen.Command.ShowEqualizer(system.id))
            } else {
                Timber.tag(TAG).i("Could not open equalizer: active system is null")
            }
        }
    }

    fun onClickSourceIcon() {
        viewModelScope.launch {
            // Only a SpotifyConnect source opens Spotify; a missing source or any other type opens
            // source selection.
            val isSpotify = sourceManager.activeSourceByGroup[groupId]?.info?.type == Source.Type.SpotifyConnect

            if (isSpotify) {
                _commands.send(PlayerControllerScreen.Command.OpenSpotify)
            } else {
                _commands.send(PlayerControllerScreen.Command.OpenSourceSelection(groupId))
            }
        }
    }

    fun onClickSourceSelection() {
        viewModelScope.launch {
            _commands.send(PlayerControllerScreen.Command.OpenSourceSelection(groupId))
        }
    }

    fun onScreenDisplayed() {
        // Set synchronously on the caller's thread, unlike the other actions.
        groupStateManager.activeGroupId = groupId
    }

    /**
     * Returns once the group is unavailable while no update flow is being presented; takeWhile
     * then ends the flow and collect completes.
     */
    suspend fun awaitGroupLoss() {
        // Keep waiting while the group is available or an update flow is being presented
        topologyManager.observeGroupAvailability(groupId)
            .combine(updateManager.observeState()) { groupExists, state -> groupExists to state }
            .takeWhile { (groupExists, state) ->
                groupExists || state is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }

    companion object {
        /**
         * Tag used for every log line and for the request scope.
         */
        const val TAG = "Io.Dvlt.Blaze.Home.Controller.PlayerControllerViewModel"
    }
}
