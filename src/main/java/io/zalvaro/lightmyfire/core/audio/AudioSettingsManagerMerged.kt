/*
 * Presents several AudioSettingsManager instances as one by fanning reads out to all of them and
 * routing each write to a single owner. Every state property rebuilds its result on each access by
 * joining the delegates' sets or maps, and observe merges all their event streams. Each setter
 * first resolves, at subscription time, the delegate whose managedNodes contains the given id,
 * then returns that delegate's Completable. dumpState writes the interface's default output and
 * then each delegate's output into one shared builder.
 */
package io.zalvaro.lightmyfire.core.audio

import io.zalvaro.lightmyfire.core.audio.model.ADHCalibrationState
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.lightmyfire.core.audio.model.BassReducerState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.Latency
import io.zalvaro.lightmyfire.core.audio.model.LoudnessState
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.audio.model.RoomAdaptationState
import io.zalvaro.lightmyfire.core.audio.model.RoomCorrectionState
import io.zalvaro.lightmyfire.core.audio.model.SAMState
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

/**
 * The delegate set is kept as given and never changed here, so routing and aggregation depend on
 * its iteration order and on each delegate's current managedNodes.
 */
class AudioSettingsManagerMerged(private val delegates: Set<AudioSettingsManager>) : AudioSettingsManager {

    /**
     * Delegates are logged through their toString, so the second log line reads however each
     * delegate formats itself.
     */
    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * A new merged Observable is built on each read. It emits events from every delegate as they
     * arrive, and under RxJava's merge an error from any one delegate ends the merged stream.
     */
    override val observe: Observable<AudioSettingsEvent>
        get() = Observable.merge(delegates.map { it.observe })

    /**
     * This is a set union across delegates, so a node claimed by two delegates appears once. With
     * an empty delegate set, reduce has no first element to start from and throws
     * UnsupportedOperationException, as do the other reduce-based properties below.
     */
    override val managedNodes: Set<UUID>
        get() = delegates.map { it.managedNodes }.reduce { sum, delegate -> sum + delegate }

    /**
     * Map plus lets a later delegate's entry replace an earlier one for the same id. For example,
     * if delegate A and then delegate B both hold id X, the result carries B's state for X.
     */
    override val nightModeStates: Map<UUID, NightModeState>
        get() = delegates.map { it.nightModeStates }.reduce { sum, delegate -> sum + delegate }

    /**
     * The join works per system id only. If two delegates both have id X, the later one's whole
     * per-mode map replaces the earlier one, so modes present only in the first are dropped rather
     * than combined.
     */
    override val renderingModeBassReducerStates: Map<UUID, Map<RenderingModes.Mode, BassReducerState>>
        get() = delegates.map { it.renderingModeBassReducerStates }.reduce { sum, delegate -> sum + delegate }

    override val renderingModeAdaptiveVolumeLevelStates: Map<UUID, Map<RenderingModes.Mode, AdaptiveVolumeLevelState>>
        get() = delegates.map { it.renderingModeAdaptiveVolumeLevelStates }.reduce { sum, delegate -> sum + delegate }

    override val renderingModeLoudnessStates: Map<UUID, Map<RenderingModes.Mode, LoudnessState>>
        get() = delegates.map { it.renderingModeLoudnessStates }.reduce { sum, delegate -> sum + delegate }

    override val renderingModeEqualizerStates: Map<UUID, Map<RenderingModes.Mode, EqualizerState>>
        get() = delegates.map { it.renderingModeEqualizerStates }.reduce { sum, delegate -> sum + delegate }

    override val equalizerStates: Map<UUID, EqualizerState>
        get() = delegates.map { it.equalizerStates }.reduce { sum, delegate -> sum + delegate }

    override val neutralModeStates: Map<UUID, NeutralModeState>
        get() = delegates.map { it.neutralModeStates }.reduce { sum, delegate -> sum + delegate }

    override val nightModeOverlayStates: Map<UUID, NightModeOverlay>
        get() = delegates.map { it.nightModeOverlayStates }.reduce { sum, delegate -> sum + delegate }

    override val balanceStates: Map<UUID, BalanceState>
        get() = delegates.map { it.balanceStates }.reduce { sum, delegate -> sum + delegate }

    override val roomAdaptationStates: Map<UUID, RoomAdaptationState>
        get() = delegates.map { it.roomAdaptationStates }.reduce { sum, delegate -> sum + delegate }

    override val orientationStates: Map<UUID, OrientationState>
        get() = delegates.map { it.orientationStates }.reduce { sum, delegate -> sum + delegate }

    override val roomCorrectionStates: Map<UUID, RoomCorrectionState>
        get() = delegates.map { it.roomCorrectionStates }.reduce { sum, delegate -> sum + delegate }

    override val samStates: Map<UUID, SAMState>
        get() = delegates.map { it.samStates }.reduce { sum, delegate -> sum + delegate }

    override val adhCalibrationStates: Map<UUID, ADHCalibrationState>
        get() = delegates.map { it.adhCalibrationStates }.reduce { sum, delegate -> sum + delegate }

    override val amplifierConfigurations: Map<UUID, AmplifierConfiguration.Active>
        get() = delegates.map { it.amplifierConfigurations }.reduce { sum, delegate -> sum + delegate }

    /**
     * This uses the same last-wins join as the reduce-based properties. Because buildMap starts
     * from an empty map, an empty delegate set gives an empty result instead of an exception.
     */
    override val systemLatencies: Map<UUID, Latency>
        get() = buildMap {
            delegates.forEach {
                putAll(it.systemLatencies)
            }
        }

    /**
     * Every setter follows this shape. Nothing runs until the returned Completable is subscribed,
     * and a failed lookup surfaces as onError rather than as a thrown exception. Completion or
     * error then comes from the chosen delegate's own Completable.
     */
    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setNightMode(systemId, enabled)
            }
    }

    override fun setBassReducer(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setBassReducer(systemId, renderingMode, enable)
            }
    }

    override fun setNeutralMode(systemId: UUID, enabled: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setNeutralMode(systemId, enabled)
            }
    }

    override fun setNightModeOverlay(systemId: UUID, enabled: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setNightModeOverlay(systemId, enabled)
            }
    }

    override fun setEqualizer(systemId: UUID, values: Map<EqualizerState.Band, Double>): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setEqualizer(systemId, values)
            }
    }

    override fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setEqualizer(systemId, preset)
            }
    }

    override fun setEqualizer(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        preset: EqualizerState.Preset
    ): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setEqualizer(systemId, renderingMode, preset)
            }
    }

    override fun setEqualizer(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        values: Map<EqualizerState.Band, Double>
    ): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setEqualizer(systemId, renderingMode, values)
            }
    }

    override fun setBalance(systemId: UUID, value: Int): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setBalance(systemId, value)
            }
    }

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setRoomAdaptation(systemId, mode, autoSwitch)
            }
    }

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setRoomAdaptation(systemId, mode)
            }
    }

    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.toggleRoomAdaptation(systemId, isActive)
            }
    }

    /**
     * Device ids go through the same lookup as system ids, so the owning delegate must list the
     * device itself in managedNodes, not only its system.
     */
    override fun setOrientation(deviceId: UUID, orientation: OrientationState.Orientation): Completable {
        return getDelegate(deviceId)
            .flatMapCompletable {
                it.setOrientation(deviceId, orientation)
            }
    }

    override fun calibrateForRoom(deviceId: UUID): Completable {
        return getDelegate(deviceId)
            .flatMapCompletable {
                it.calibrateForRoom(deviceId)
            }
    }

    override fun eraseCalibration(deviceId: UUID): Completable {
        return getDelegate(deviceId)
            .flatMapCompletable {
                it.eraseCalibration(deviceId)
            }
    }
    override fun setSAM(systemId: UUID, enabled: Boolean, quantity: Int): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setSAM(systemId, enabled, quantity)
            }
    }

    override fun calibrateADH(systemId: UUID): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.calibrateADH(systemId)
            }
    }

    override fun disableADHCalibration(systemId: UUID): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.disableADHCalibration(systemId)
            }
    }

    override fun setAmplifierConfiguration(
        systemId: UUID,
        configuration: AmplifierConfiguration.Selectable
    ): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setAmplifierConfiguration(systemId, configuration)
            }
    }

    override fun setAdaptiveVolumeLevel(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        enable: Boolean
    ): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setAdaptiveVolumeLevel(systemId, renderingMode, enable)
            }
    }

    override fun setLoudness(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setLoudness(systemId, renderingMode, enable)
            }
    }

    override fun resetRenderingMode(systemId: UUID, renderingMode: RenderingModes.Mode): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.resetRenderingMode(systemId, renderingMode)
            }
    }

    override fun setSystemLatency(systemId: UUID, value: Int): Completable {
        return getDelegate(systemId)
            .flatMapCompletable {
                it.setSystemLatency(systemId, value)
            }
    }

    // Picks the first delegate that manages the node; errors if none does
    private fun getDelegate(nodeId: UUID): Single<AudioSettingsManager> {
        // fromCallable defers the search until subscription. A Completable created before a
        // delegate starts managing the node still succeeds if it is subscribed afterwards, and the
        // IllegalArgumentException reaches the subscriber as an error signal.
        return Single.fromCallable {
            // When several delegates claim the same node, the first in the set's iteration order
            // receives writes. The joined read maps, by contrast, show the last such delegate's
            // state for that node.
            delegates.firstOrNull {
                it.managedNodes.contains(nodeId)
            } ?: throw IllegalArgumentException("Could not find delegate for node $nodeId")
        }
    }

    /**
     * super is the AudioSettingsManager interface's own dumpState. Its return value is ignored
     * here, so only what it does to stringBuilder matters.
     */
    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        super.dumpState(stringBuilder)

        // Delegates append to the same builder in set iteration order, and the builder that was
        // passed in is returned so that callers can chain further appends.
        delegates.forEach { delegate ->
            delegate.dumpState(stringBuilder)
        }

        return stringBuilder
    }
}
