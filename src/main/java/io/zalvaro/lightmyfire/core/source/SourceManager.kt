package io.zalvaro.lightmyfire.core.source

import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.RoonMetadata
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

/**
 * A Facade for managing the audio [Source]s and their associated state (aka [SourceState]).
 *
 * Many functions here operate on a groupId to identify a Zone.
 */
interface SourceManager {
    /**
     * Observe received and processed [SourceEvent]s.
     */
    val observe: Observable<SourceEvent>

    /**
     * Sources known for each group.
     */
    val sourcesByGroup: Map<UUID, List<Source>>

    /**
     * Active [SourceState]s for each group.
     */
    val activeSourceByGroup: Map<UUID, SourceState>

    /**
     * Volume for each [Node]
     */
    val volumeByNode: Map<UUID, Int>

    /**
     * Currently bound playback targets for each group
     */
    val playbackTargets: Map<UUID, UUID>

    /**
     * Rendering modes for each [Node]
     */
    val renderingModes: Map<UUID, RenderingModes>

    /**
     * Source configurations for each [Node]
     */
    val sourceConfigurations: Map<UUID, SourceConfiguration>

    /**
     * Aux configurations for each [Node]
     */
    val auxConfigurations: Map<UUID, AuxConfiguration>

    /**
     * Configurations for each [Node] supporting Manolo
     */
    val manoloConfigurations: Map<UUID, ManoloConfiguration>

    /**
     * Phono input settings for each [Node]
     */
    val phonoInputSettings: Map<UUID, PhonoInputSettings>

    /**
     * State for each [Node] supporting pre-amplification output
     */
    val preAmplificationOutputStates: Map<UUID, PreAmplificationOutputState>

    /**
     * State for each [Node] supporting adaptive volume levelling
     */
    val adaptiveVolumeLevelStates: Map<UUID, AdaptiveVolumeLevelState>

    /**
     * State for each [Node] supporting night mode
     */
    val nightModeStates: Map<UUID, NightModeState>

    /**
     * Configurations for each [Node] supporting Bluetooth
     */
    val bluetoothConfigurations: Map<UUID, BluetoothConfiguration>

    /**
     * State for each [Node] supporting Roon
     */
    val roonMetadata: Map<UUID, RoonMetadata>

    /**
     * State for each [Node] supporting [Source.Type.CHROMECAST]
     */
    val chromecastStatuses: Map<UUID, ChromecastState>

    /**
     * Dump the [SourceManager] state into the given [stringBuilder].
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        // The header uses the runtime class of the implementation, not SourceManager, so dumps
        // from different implementations can be told apart. Each property below is read
        // separately, so the dump is a snapshot only if the implementation keeps these maps stable
        // while it runs.
        stringBuilder.append("\uD83D\uDFE2 Dumping state of ${this::class.java.simpleName}").appendLine()

        // Each group gets its own heading with its sources indented one level deeper. A group with
        // an empty source list prints only its heading.
        sourcesByGroup.forEach { (groupId, sources) ->
            stringBuilder.append("\tSources of $groupId:").appendLine()

            // This writes the same "text + newline" as the append(...).appendLine() pairs used
            // elsewhere.
            sources.forEach { source -> stringBuilder.appendLine("\t\t$source") }
        }

        // Section headers are written even when the map is empty, so every dump has the same
        // layout and an empty section shows as a header with nothing under it.
        stringBuilder.append("\tActive sources: ").appendLine()
        activeSourceByGroup.forEach { (groupId, state) ->
            stringBuilder.append("\t\t$groupId = $state").appendLine()
        }

        stringBuilder.append("\tVolumes: ").appendLine()
        // Volumes are listed per node and use "@" rather than "=", so they stand apart from the
        // other sections when read.
        volumeByNode.forEach { (systemId, volume) ->
            stringBuilder.append("\t\t$systemId @ $volume").appendLine()
        }

        stringBuilder.append("\tPlayback targets: ").appendLine()
        // Keys are group IDs and values are the bound playback target IDs. Unlike most sections
        // below, this one is keyed by group, not by node.
        playbackTargets.forEach { (groupId, sourceId) ->
            stringBuilder.append("\t\t$groupId = $sourceId").appendLine()
        }

        stringBuilder.append("\tRendering modes: ").appendLine()
        // Entries appear in the iteration order of the map the implementation returns. No sorting
        // is done here.
        renderingModes.forEach { (systemId, mode) ->
            stringBuilder.append("\t\t$systemId = $mode").appendLine()
        }

        stringBuilder.append("\tSource configurations: ").appendLine()
        // The lambda parameter is named mode but holds a SourceConfiguration. The name only
        // affects readability, not the output.
        sourceConfigurations.forEach { (systemId, mode) ->
            stringBuilder.append("\t\t$systemId = $mode").appendLine()
        }

        stringBuilder.append("\tAux configurations: ").appendLine()
        // The lambda parameter is named mode but holds an AuxConfiguration.
        auxConfigurations.forEach { (systemId, mode) ->
            stringBuilder.append("\t\t$systemId = $mode").appendLine()
        }

        stringBuilder.append("\tManolo configurations: ").appendLine()
        // The lambda parameter is named mode but holds a ManoloConfiguration.
        manoloConfigurations.forEach { (systemId, mode) ->
            stringBuilder.append("\t\t$systemId = $mode").appendLine()
        }

        stringBuilder.append("\tPhono input settings: ").appendLine()
        phonoInputSettings.forEach { (systemId, state) ->
            stringBuilder.append("\t\t$systemId = $state").appendLine()
        }

        stringBuilder.append("\tPre-amplification output states: ").appendLine()
        preAmplificationOutputStates.forEach { (systemId, state) ->
            stringBuilder.append("\t\t$systemId = $state").appendLine()
        }

        stringBuilder.append("\tAdaptive volume level states: ").appendLine()
        adaptiveVolumeLevelStates.forEach { (systemId, state) ->
            stringBuilder.append("\t\t$systemId = $state").appendLine()
        }

        stringBuilder.append("\tNight mode states: ").appendLine()
        nightModeStates.forEach { (systemId, state) ->
            stringBuilder.append("\t\t$systemId = $state").appendLine()
        }

        stringBuilder.append("\tBluetooth configurations: ").appendLine()
        bluetoothConfigurations.forEach { (systemId, conf) ->
            stringBuilder.append("\t\t$systemId = $conf").appendLine()
        }

        stringBuilder.append("\tRoon metadata: ").appendLine()
        roonMetadata.forEach { (systemId, metadata) ->
            stringBuilder.append("\t\t$systemId = $metadata").appendLine()
        }

        stringBuilder.append("\tChromecast statuses: ").appendLine()
        chromecastStatuses.forEach { (systemId, status) ->
            stringBuilder.append("\t\t$systemId = $status").appendLine()
        }

        // The trailing blank line separates this dump from anything appended later to the same
        // builder.
        stringBuilder.appendLine()

        // This is the same builder that was passed in, so a caller-supplied builder has been
        // appended to in place. The default argument gives a fresh one.
        return stringBuilder
    }

    // MARK: Volume & Mute

    /**
     * Change the volume for a [Node].
     */
    fun setVolume(nodeId: UUID, volume: Int): Completable

    /**
     * Increase the volume of a [Node].
     */
    fun increaseVolume(nodeId: UUID): Completable

    /**
     * Decrease the volume of a [Node].
     */
    fun decreaseVolume(nodeId: UUID): Completable

    /**
     * Mute or un-mute a group.
     */
    fun setMute(groupId: UUID, isMuted: Boolean): Completable

    // MARK: Playing

    /**
     * Play on a group. Optionally supply a [sourceId] to play a different source for this group.
     */
    fun play(groupId: UUID, sourceId: UUID? = null): Completable

    /**
     * Send PAUSE command to a group.
     */
    fun pause(groupId: UUID): Completable

    /**
     * Toggle PLAY/PAUSE on a group.
     */
    fun togglePlay(groupId: UUID): Completable

    /**
     * Send PREV command to a group.
     */
    fun previous(groupId: UUID, skipThresholdMs: Int = defaultSkipThresholdMs): Completable

    /**
     * Send NEXT command to a group.
     */
    fun next(groupId: UUID): Completable

    /**
     * Seek by a certain amount of [seekAmountMs], forward or backward.
     */
    fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int = defaultSkipThresholdMs): Completable

    /**
     * Seek to [positionMs].
     */
    fun seekTo(groupId: UUID, positionMs: Int): Completable

    /**
     * Seek forward.
     */
    fun seekForward(groupId: UUID): Completable

    /**
     * Seek backward.
     */
    fun seekBackwards(groupId: UUID): Completable

    /**
     * Set the configured rendering [mode] of a [sourceType] on the system [systemId].
     */
    fun setConfiguredRenderingMode(systemId: UUID, sourceType: Source.Type, mode: RenderingModes.Mode): Completable

    /**
     * Switch the rendering mode of a group.
     */
    fun setRenderingMode(groupId: UUID, mode: RenderingModes.Mode): Completable

    // MARK: Manolo

    /**
     * Sets the input sensitivity for a specific [inputMode].
     */
    fun setInputSensitivity(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, sensitivity: Long): Completable

    /**
     * Sets the active input mode (physical input) for a device.
     */
    fun setActiveInput(deviceId: UUID, activeInputMode: ManoloConfiguration.InputMode): Completable

    /**
     * Sets whether a device should automatically switch to an input mode when possible.
     */
    fun setAutoSwitch(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, autoSwitch: Boolean): Completable

    // MARK: Phono

    /**
     * Sets the phono input loading resistance.
     */
    fun setPhonoLoadingResistance(sourceId: UUID, loadResistance: PhonoInputSettings.LoadResistance): Completable

    /**
     * Sets the phono input loading capacitance.
     */
    fun setPhonoLoadingCapacitance(sourceId: UUID, loadCapacitance: PhonoInputSettings.LoadCapacitance): Completable

    /**
     * Sets the maximum output level of the phono input.
     */
    fun setPhonoMaxOutputLevel(sourceId: UUID, maxLevel: Int): Completable

    /**
     * Sets the phono input startup curve.
     */
    fun setPhonoStartupCurve(sourceId: UUID, startupCurve: PhonoInputSettings.StartupCurve): Completable

    /**
     * Sets the phono input cartridge balance.
     */
    fun setPhonoCartridgeBalance(sourceId: UUID, balance: Int): Completable

    // MARK: Pre-amplification

    /**
     * Sets the analogue output pre-amplification state.
     */
    fun setPreAmplificationOutput(sourceId: UUID, preAmplificationOutput: PreAmplificationOutputState): Completable

    // MARK: Adaptive volume levelling

    /**
     * Sets the adaptive volume levelling state.
     */
    fun setAdaptiveVolumeLevel(sourceId: UUID, adaptiveVolumeLevel: AdaptiveVolumeLevelState): Completable

    // MARK: Night mode

    /**
     * Sets night mode state.
     */
    fun setNightMode(sourceId: UUID, nighMode: NightModeState): Completable

    // MARK: Configuration

    /**
     * Sets whether a source type should automatically switch or not.
     */
    fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable

    /**
     * Sets the latency of a source.
     */
    fun setLatency(sourceId: UUID, latency: Int): Completable

    // MARK: Bluetooth

    /**
     * Make the Bluetooth of the [Node] [nodeId] discoverable.
     */
    fun startBluetoothDiscoverability(nodeId: UUID): Completable

    // MARK: Chromecast

    /**
     * Sets the [Source.Type.CHROMECAST]'s data sharing enable state of a device
     */
    fun setChromecastDataSharingPolicy(deviceId: UUID, allowed: Boolean): Completable

    /**
     * Accepts the [Source.Type.CHROMECAST]'s terms of service.
     */
    fun acceptChromecastTermsOfService(deviceId: UUID): Completable

    /**
     * Units are milliseconds or raw volume units. 100 ms allows at most ten volume updates per
     * second. 5000 and 15000 ms are 5 s and 15 s. A step of 5 moves volume by 5 units per increase
     * or decrease. previous and seekBy use defaultSkipThresholdMs as their default argument, so
     * changing it changes behaviour for every caller that omits skipThresholdMs.
     */
    companion object {
        /**
         * Throttle interval in milliseconds for volume updates.
         */
        const val volumeThrottleIntervalMs = 100L

        // MARK: Playback

        /**
         * Default skip threshold used when going to the previous track.
         */
        const val defaultSkipThresholdMs = 5000

        /**
         * Default step amount when seeking.
         */
        const val defaultSeekStepMs = 15000

        /**
         * The default step amount when setting the volume of the device.
         */
        const val defaultVolumeStep = 5
    }
}
