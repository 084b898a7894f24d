/*
 * Adapts a Configuration to PlaybackSourceSettings, and every property read goes straight to the
 * configuration. Each change wraps the matching configuration call in Completable.create and
 * passes the emitter to finishWith on the returned task. Because create defers its body, nothing
 * reaches the configuration until subscription, and every subscription sends the request again.
 * Only GROUP-target support is fixed at construction.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.sourceofall.AppliedAudioMode
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.sourceofall.Configuration
import io.reactivex.Completable
import java.util.UUID

class PlaybackSourceSettingsImp(
    private val configuration: Configuration
) : PlaybackSourceSettings {
    /**
     * Computed once from supportedTargetTypes() in the constructor, so later changes to that set
     * are not seen by isNativeMultiroomSupported.
     */
    private val multiroomSupported =
            configuration.supportedTargetTypes().contains(Configuration.TargetType.GROUP)

    override val latency: Long
        get() = configuration.latency()
    override val canChangeLatency: Boolean
        get() = configuration.canChangeLatency()
    override val defaultLatency: Long
        get() = configuration.defaultLatency()
    override val minLatency: Long
        get() = configuration.minimumLatency()
    override val maxLatency: Long
        get() = configuration.maximumLatency()
    /**
     * Both conditions matter: with latency 40, min 40 and canChangeLatency true it reports true.
     * If latency cannot be changed, it reports false even when the values match.
     */
    override val isLowLatency: Boolean
        get() = canChangeLatency && latency == minLatency
    override fun setLatency(latency: Long): Completable {
        return Completable.create({ emitter ->
            val task = configuration.setLatency(latency)
            task.finishWith(emitter)
        })
    }
    override fun toggleLowLatency(enable: Boolean): Completable {
        // minLatency or defaultLatency is read when toggleLowLatency is called, not when the
        // returned Completable is subscribed, so a range change in between is not picked up.
        return if (enable) setLatency(minLatency) else setLatency(defaultLatency)
    }
    override val playbackTarget: UUID
        get() = configuration.playbackTargetSystemId()
    override val playbackTargetType: Configuration.TargetType
        get() = configuration.playbackTargetType()
    override val isNativeMultiroomSupported: Boolean
        get() = multiroomSupported
    override fun setPlaybackTarget(type: Configuration.TargetType, nodeId: UUID):
            Completable {
        return Completable.create({ emitter ->
            val task = configuration.setPlaybackTarget(type, nodeId)
            task.finishWith(emitter)
        })
    }
    /**
     * UNKNOWN is removed from the returned set, so {UNKNOWN, A} becomes {A}.
     */
    override val availableAudioModes: Set<AudioMode>
        get() = configuration.availableAudioModes().minus(AudioMode.UNKNOWN)
    override val configuredAudioMode: AudioMode
        get() = configuration.audioMode()
    override val appliedAudioMode: AppliedAudioMode
        get() = configuration.appliedAudioMode()
    override fun setAudioMode(mode: AudioMode): Completable {
        return Completable.create({ emitter ->
            val task = configuration.setAudioMode(mode)
            task.finishWith(emitter)
        })
    }
    /**
     * Detaches the listener and then releases the configuration; the getters still call into
     * configuration, so reads after this reach the released object.
     */
    override fun release() {
        configuration.setListener(null)
        configuration.release()
    }
}
