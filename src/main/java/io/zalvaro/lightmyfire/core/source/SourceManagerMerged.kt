/*
 * Presents several SourceManager delegates as one SourceManager. Every map property is rebuilt on
 * each read by merging the matching maps of all delegates. The event stream merges every
 * delegate's stream. Each command goes to one delegate, chosen only when the returned Completable
 * is subscribed: the first delegate whose map holds the given node, group, device or source id.
 * Setting a configured rendering mode by system first resolves the system's group through the
 * TopologyManager. A lookup miss reaches the subscriber as an IllegalArgumentException error;
 * nothing is thrown at call time.
 */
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
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID

/**
 * Every merge and every lookup walks the delegate Set in its own iteration order. That order
 * decides which delegate wins on a duplicate key in a merged map, and which delegate receives a
 * routed command.
 */
class SourceManagerMerged(
    private val topologyManager: TopologyManager,
    private val delegates: Set<SourceManager>
) : SourceManager {

    /**
     * Logs the delegates with their toString form once, when the instance is constructed.
     */
    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * Merged with reduce and Map plus, so for a key held by more than one delegate, the later
     * delegate's value replaces the earlier one. For example, {g1: [a]} followed by {g1: [b], g2:
     * [c]} gives {g1: [b], g2: [c]}. reduce throws on an empty collection, so reading any merged
     * map needs at least one delegate. A fresh map is built on every read.
     */
    override val sourcesByGroup: Map<UUID, List<Source>>
        get() = delegates.map { it.sourcesByGroup }.reduce { accumulated, sourcesByGroup ->
            accumulated + sourcesByGroup
        }

    /**
     * Same merge rule as sourcesByGroup. setLatency checks each delegate's own version of this map
     * to pick a delegate.
     */
    override val sourceConfigurations: Map<UUID, SourceConfiguration>
        get() = delegates.map { it.sourceConfigurations }.reduce { accumulated, sourcesByGroup ->
            accumulated + sourcesByGroup
        }

    /**
     * The source ids in this map are the ids that getDelegateForPhonoSource accepts.
     */
    override val phonoInputSettings: Map<UUID, PhonoInputSettings>
        get() = delegates.map { it.phonoInputSettings }.reduce { accumulated, sourcesByGroup ->
            accumulated + sourcesByGroup
        }

    /**
     * Each delegate's map is fetched once per read and folded pairwise, so the cost grows with the
     * number of delegates and the total number of entries.
     */
    override val preAmplificationOutputStates: Map<UUID, PreAmplificationOutputState>
        get() = delegates.map {
            it.preAmplificationOutputStates
        }.reduce { accumulated, preAmplificationOutputState ->
            accumulated + preAmplificationOutputState
        }

    /**
     * setAdaptiveVolumeLevel routes by the keys of each delegate's own map, not by this merged
     * result.
     */
    override val adaptiveVolumeLevelStates: Map<UUID, AdaptiveVolumeLevelState>
        get() = delegates.map {
            it.adaptiveVolumeLevelStates
        }.reduce { accumulated, adaptiveVolumeLevelState ->
            accumulated + adaptiveVolumeLevelState
        }

    override val nightModeStates: Map<UUID, NightModeState>
        get() = delegates.map {
            it.nightModeStates
        }.reduce { accumulated, nightModeState ->
            accumulated + nightModeState
        }

    /**
     * Built once at construction, unlike the map properties, which are recomputed on every read.
     * Events from all delegates are interleaved as they arrive. Under RxJava merge rules, an error
     * from any one delegate stream ends the merged stream.
     */
    override val observe: Observable<SourceEvent> =
        Observable.merge(delegates.map { it.observe })

    override val playbackTargets: Map<UUID, UUID>
        get() = delegates.map { it.playbackTargets }.reduce { accumulated, playbackTargets ->
            accumulated + playbackTargets
        }

    override val renderingModes: Map<UUID, RenderingModes>
        get() = delegates.map { it.renderingModes }.reduce { accumulated, renderingModes ->
            accumulated + renderingModes
        }

    override val auxConfigurations: Map<UUID, AuxConfiguration>
        get() = delegates.map { it.auxConfigurations }.reduce { accumulated, auxConfigurations ->
            accumulated + auxConfigurations
        }

    override val manoloConfigurations: Map<UUID, ManoloConfiguration>
        get() = delegates.map { it.manoloConfigurations }.reduce { accumulated, manoloConfigurations ->
            accumulated + manoloConfigurations
        }

    override val bluetoothConfigurations: Map<UUID, BluetoothConfiguration>
        get() = delegates.map { it.bluetoothConfigurations }.reduce { accumulated, bluetoothConfigurations ->
            accumulated + bluetoothConfigurations
        }
    override val roonMetadata: Map<UUID, RoonMetadata>
        get() = delegates.map { it.roonMetadata }.reduce { accumulated, roonMetadata ->
            accumulated + roonMetadata
        }

    override val chromecastStatuses: Map<UUID, ChromecastState>
        get() = delegates.map {
            it.chromecastStatuses
        }.reduce { accumulated, chromecastStatuses ->
            accumulated + chromecastStatuses
        }

    /**
     * Nothing is cached here, so a change of active source in a delegate shows up on the next
     * read.
     */
    override val activeSourceByGroup: Map<UUID, SourceState>
        get() = delegates.map { it.activeSourceByGroup }.reduce { accumulated, activeSourceByGroup ->
            accumulated + activeSourceByGroup
        }

    /**
     * Its keys decide where setVolume, increaseVolume and decreaseVolume are sent, through
     * getVolumeDelegate.
     */
    override val volumeByNode: Map<UUID, Int>
        get() = delegates.map { it.volumeByNode }.reduce { accumulated, actorVolume ->
            accumulated + actorVolume
        }

    /**
     * No lookup happens until subscription. An unknown nodeId makes the Completable fail with
     * IllegalArgumentException, and no delegate is called.
     */
    override fun setVolume(nodeId: UUID, volume: Int): Completable {
        return getVolumeDelegate(nodeId).flatMapCompletable {
            it.setVolume(nodeId, volume)
        }
    }

    override fun increaseVolume(nodeId: UUID): Completable {
        return getVolumeDelegate(nodeId).flatMapCompletable {
            it.increaseVolume(nodeId)
        }
    }

    override fun decreaseVolume(nodeId: UUID): Completable {
        return getVolumeDelegate(nodeId).flatMapCompletable {
            it.decreaseVolume(nodeId)
        }
    }

    /**
     * Group commands go to the first delegate whose sourcesByGroup contains the group. With a
     * duplicate group key, that is the earlier delegate, while the merged sourcesByGroup shows the
     * later delegate's list.
     */
    override fun setMute(groupId: UUID, isMuted: Boolean): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.setMute(groupId, isMuted)
        }
    }

    /**
     * The nullable sourceId is passed through unchanged to the chosen delegate.
     */
    override fun play(groupId: UUID, sourceId: UUID?): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.play(groupId, sourceId)
        }
    }

    override fun pause(groupId: UUID): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.pause(groupId)
        }
    }

    override fun togglePlay(groupId: UUID): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.togglePlay(groupId)
        }
    }

    override fun next(groupId: UUID): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.next(groupId)
        }
    }

    override fun previous(groupId: UUID, skipThresholdMs: Int): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.previous(groupId, skipThresholdMs)
        }
    }

    override fun seekTo(groupId: UUID, positionMs: Int): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.seekTo(groupId, positionMs)
        }
    }

    override fun seekForward(groupId: UUID): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.seekForward(groupId)
        }
    }

    override fun seekBackwards(groupId: UUID): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.seekBackwards(groupId)
        }
    }

    override fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.seekBy(groupId, seekAmountMs, skipThresholdMs)
        }
    }

    /**
     * Takes a system id instead of a group id, so routing goes systemId -> system.groupId -> the
     * delegate owning that group.
     */
    override fun setConfiguredRenderingMode(
        systemId: UUID,
        sourceType: Source.Type,
        mode: RenderingModes.Mode
    ): Completable {
        return getDelegateForSystem(systemId).flatMapCompletable {
            it.setConfiguredRenderingMode(systemId, sourceType, mode)
        }
    }

    override fun setRenderingMode(groupId: UUID, mode: RenderingModes.Mode): Completable {
        return getDelegateForGroup(groupId).flatMapCompletable {
            it.setRenderingMode(groupId, mode)
        }
    }

    /**
     * Routes by the keys of bluetoothConfigurations with an inline lookup. The error is created
     * inside fromCallable, so it reaches the subscriber rather than the caller.
     */
    override fun startBluetoothDiscoverability(nodeId: UUID): Completable {
        return Single.fromCallable {
            delegates.firstOrNull { it.bluetoothConfigurations.containsKey(nodeId) }
                ?: throw IllegalArgumentException("Could not find delegate for node $nodeId")
        }.flatMapCompletable {
            it.startBluetoothDiscoverability(nodeId)
        }
    }

    /**
     * Both Chromecast commands find their delegate by the device id in chromecastStatuses.
     */
    override fun acceptChromecastTermsOfService(deviceId: UUID): Completable {
        return Single.fromCallable {
            delegates.firstOrNull { it.chromecastStatuses.containsKey(deviceId) }
                ?: throw IllegalArgumentException("Could not find delegate for device $deviceId")
        }.flatMapCompletable {
            it.acceptChromecastTermsOfService(deviceId)
        }
    }

    override fun setChromecastDataSharingPolicy(deviceId: UUID, allowed: Boolean): Completable {
        return Single.fromCallable {
            delegates.firstOrNull { it.chromecastStatuses.containsKey(deviceId) }
                ?: throw IllegalArgumentException("Could not find delegate for device $deviceId")
        }.flatMapCompletable {
            it.setChromecastDataSharingPolicy(deviceId, allowed)
        }
    }

    /**
     * Routed only by sourceConfigurations. A source that a delegate lists only in another map,
     * such as phonoInputSettings, is not found here.
     */
    override fun setLatency(sourceId: UUID, latency: Int): Completable {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.sourceConfigurations.containsKey(sourceId)
            } ?: throw IllegalArgumentException("Failed to find delegate for source $sourceId")
        }.flatMapCompletable {
            it.setLatency(sourceId, latency)
        }
    }

    override fun setActiveInput(
        deviceId: UUID,
        activeInputMode: ManoloConfiguration.InputMode
    ): Completable {
        return getDelegateForManolo(deviceId).flatMapCompletable {
            it.setActiveInput(deviceId, activeInputMode)
        }
    }

    /**
     * This overload takes a device and an input mode and routes through manoloConfigurations. The
     * two-argument overload below routes by source id through auxConfigurations.
     */
    override fun setAutoSwitch(
        deviceId: UUID,
        inputMode: ManoloConfiguration.InputMode,
        autoSwitch: Boolean
    ): Completable {
        return getDelegateForManolo(deviceId).flatMapCompletable {
            it.setAutoSwitch(deviceId, inputMode, autoSwitch)
        }
    }

    override fun setInputSensitivity(
        deviceId: UUID,
        inputMode: ManoloConfiguration.InputMode,
        sensitivity: Long
    ): Completable {
        return getDelegateForManolo(deviceId).flatMapCompletable {
            it.setInputSensitivity(deviceId, inputMode, sensitivity)
        }
    }

    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
        return getDelegateForAuxiliarySource(sourceId).flatMapCompletable {
            it.setAutoSwitch(sourceId, enabled)
        }
    }

    /**
     * The delegate is chosen by membership in adaptiveVolumeLevelStates. A source absent from
     * every delegate's map makes the Completable fail.
     */
    override fun setAdaptiveVolumeLevel(
        sourceId: UUID,
        adaptiveVolumeLevel: AdaptiveVolumeLevelState
    ): Completable {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.adaptiveVolumeLevelStates.containsKey(sourceId)
            } ?: throw IllegalArgumentException(
                "Could not find adaptive volume level delegate for source $sourceId"
            )
        }.flatMapCompletable {
            it.setAdaptiveVolumeLevel(sourceId, adaptiveVolumeLevel)
        }
    }

    override fun setNightMode(sourceId: UUID, nighMode: NightModeState): Completable {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.nightModeStates.containsKey(sourceId)
            } ?: throw IllegalArgumentException(
                "Could not find night mode delegate for source $sourceId"
            )
        }.flatMapCompletable {
            it.setNightMode(sourceId, nighMode)
        }
    }

    override fun setPreAmplificationOutput(
        sourceId: UUID,
        preAmplificationOutput: PreAmplificationOutputState
    ): Completable {
        return Single.fromCallable {
            delegates.firstOrNull {
                it.preAmplificationOutputStates.containsKey(sourceId)
            } ?: throw IllegalArgumentException(
                "Could not find pre-amplification output delegate for source $sourceId"
            )
        }.flatMapCompletable {
            it.setPreAmplificationOutput(sourceId, preAmplificationOutput)
        }
    }

    /**
     * All five phono setters share getDelegateForPhonoSource, which is keyed by
     * phonoInputSettings.
     */
    override fun setPhonoStartupCurve(
        sourceId: UUID,
        startupCurve: PhonoInputSettings.StartupCurve
    ): Completable {
        return getDelegateForPhonoSource(sourceId).flatMapCompletable {
            it.setPhonoStartupCurve(sourceId, startupCurve)
        }
    }

    override fun setPhonoMaxOutputLevel(sourceId: UUID, maxLevel: Int): Completable {
        return getDelegateForPhonoSource(sourceId).flatMapCompletable {
            it.setPhonoMaxOutputLevel(sourceId, maxLevel)
        }
    }

    override fun setPhonoCartridgeBalance(sourceId: UUID, balance: Int): Completable {
        return getDelegateForPhonoSource(sourceId).flatMapCompletable {
            it.setPhonoCartridgeBalance(sourceId, balance)
        }
    }

    override fun setPhonoLoadingCapacitance(
        sourceId: UUID,
        loadCapacitance: PhonoInputSettings.LoadCapacitance
    ): Completable {
        return getDelegateForPhonoSource(sourceId).flatMapCompletable {
            it.setPhonoLoadingCapacitance(sourceId, loadCapacitance)
        }
    }

    override fun setPhonoLoadingResistance(
        sourceId: UUID,
        loadResistance: PhonoInputSettings.LoadResistance
    ): Completable {
        return getDelegateForPhonoSource(sourceId).flatMapCompletable {
            it.setPhonoLoadingResistance(sourceId, loadResistance)
        }
    }

    /**
     * Single.fromCallable defers the search until subscription, so the delegate maps are read when
     * the command runs, not when it is created. A throw inside the callable becomes the Single's
     * error, and flatMapCompletable passes it on. The search stops at the first matching delegate.
     */
    private fun getVolumeDelegate(nodeId: UUID) = Single.fromCallable {
        delegates.firstOrNull {
            it.volumeByNode.containsKey(nodeId)
        } ?: throw IllegalArgumentException("Failed to find delegate for node $nodeId")
    }

    private fun getDelegateForGroup(groupId: UUID) = Single.fromCallable {
        // The lambda parameter named group is a delegate SourceManager, not a group.
        delegates.firstOrNull { group ->
            group.sourcesByGroup.containsKey(groupId)
        } ?: throw IllegalArgumentException("Failed to find delegate for group $groupId")
    }

    private fun getDelegateForSystem(systemId: UUID) = Single.fromCallable {
        // An unknown system fails the Single before any delegate is consulted.
        val system = topologyManager.systems[systemId]
            ?: throw IllegalArgumentException("Could not find delegate for system $systemId")
        // If the system exists but no delegate lists its groupId, a second
        // IllegalArgumentException names the group instead of the system.
        delegates.firstOrNull {
            it.sourcesByGroup.containsKey(system.groupId)
        } ?: throw IllegalArgumentException("Failed to find delegate for group ${system.groupId}")
    }

    private fun getDelegateForManolo(deviceId: UUID) = Single.fromCallable {
        delegates.firstOrNull {
            it.manoloConfigurations.containsKey(deviceId)
        } ?: throw IllegalArgumentException("Failed to find delegate for device $deviceId")
    }

    private fun getDelegateForAuxiliarySource(sourceId: UUID) = Single.fromCallable {
        delegates.firstOrNull {
            it.auxConfigurations.containsKey(sourceId)
        } ?: throw IllegalArgumentException("Failed to find delegate for source $sourceId")
    }

    /**
     * Keyed by phonoInputSettings rather than sourceConfigurations, so it finds only delegates
     * that report phono settings for the source.
     */
    private fun getDelegateForPhonoSource(sourceId: UUID) = Single.fromCallable {
        delegates.firstOrNull {
            it.phonoInputSettings.containsKey(sourceId)
        } ?: throw IllegalArgumentException("Failed to find delegate for phono source $sourceId")
    }

    /**
     * Writes into the caller's builder and returns that same instance, so calls can be chained.
     */
    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        // SourceManager's own dumpState writes first, and its return value is ignored. Each
        // delegate then appends to the same builder in iteration order.
        super.dumpState(stringBuilder)
        delegates.forEach { it.dumpState(stringBuilder) }
        return stringBuilder
    }
}
