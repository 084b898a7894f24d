/*
 * Exposes a Configuration's latency and playback-target values as PlaybackSourceSettings, reading
 * each getter from the configuration on every access. Both setters wrap the configuration's
 * callback-style results in an RxJava Completable. Nothing runs until a caller subscribes, and the
 * outcome arrives when the configuration calls finishWith.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.Configuration
import io.reactivex.Completable
import java.util.UUID

class PlaybackSourceSettingsImp(
        private val configuration: Configuration
) : PlaybackSourceSettings {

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
     * Derived rather than stored. For example, with canChangeLatency true, minLatency 20 and
     * latency 20, this is true, and it is always false when latency cannot be changed.
     */
    override val isLowLatency: Boolean
        get() = canChangeLatency && latency == minLatency

    override fun setLatency(latency: Long): Completable {
        // The request is sent only on subscription. If check() throws, the error goes to
        // tryOnError, which drops it when the subscriber has already disposed.
        return Completable.create { emitter ->
            configuration.setLatency(latency).finishWith {
                try {
                    it.check()
                    emitter.onComplete()
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
        }
    }

    /**
     * Enabling requests minLatency and disabling requests defaultLatency, so disabling does not
     * return to any custom latency set earlier.
     */
    override fun toggleLowLatency(enable: Boolean): Completable = if (enable) setLatency(minLatency) else setLatency(defaultLatency)

    override val playbackTarget: UUID
        get() = configuration.playbackTargetSystemId()

    override val playbackTargetType: Configuration.TargetType
        get() = configuration.playbackTargetType()

    override fun setPlaybackTarget(type: Configuration.TargetType, nodeId: UUID): Completable {
        return Completable.create { emitter ->
            configuration.setPlaybackTarget(type, nodeId).finishWith {
                // This catch covers Exception only, so other Throwables raised by check() are not
                // handed to the emitter.
                try {
                    it.check()
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
        }
    }

    /**
     * The listener is detached before the configuration is released.
     */
    override fun release() {
        configuration.setListener(null)
        configuration.release()
    }
}
