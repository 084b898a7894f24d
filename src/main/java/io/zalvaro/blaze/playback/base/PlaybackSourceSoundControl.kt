/*
 * Declares volume and mute operations for a source, optionally aimed at one node through
 * targetNodeId, where null is the default. The defaults return DEFAULT_VOLUME and unmuted, make
 * the setters fail with NotImplementedError, and leave mute and step methods as no-ops. Both
 * derived readings come from getVolume, so overriding it alone changes all three.
 */
package io.zalvaro.blaze.playback.base

import io.reactivex.Completable
import java.util.UUID
import kotlin.math.roundToInt

interface PlaybackSourceSoundControl {
    fun getVolume(targetNodeId: UUID? = null): Double {
        return PlaybackSource.DEFAULT_VOLUME
    }
    /**
     * roundToInt rounds halves upward, so 42.5 gives 43 and 42.4 gives 42; a NaN volume makes it
     * throw IllegalArgumentException.
     */
    fun getUserFacingVolume(targetNodeId: UUID? = null): Int {
        return getVolume(targetNodeId).roundToInt()
    }
    fun getRawVolume(targetNodeId: UUID? = null): Double {
        // Scales the volume by the ratio MAX_VOLUME_RAW / MAX_VOLUME, which is computed before the
        // multiplication; a volume of 0 always gives 0.
        return PlaybackSource.MAX_VOLUME_RAW / PlaybackSource.MAX_VOLUME * getVolume(targetNodeId)
    }
    fun setVolume(value: Double, targetNodeId: UUID? = null): Completable {
        return Completable.error(NotImplementedError())
    }
    fun setRawVolume(value: Double, targetNodeId: UUID? = null): Completable {
        return Completable.error(NotImplementedError())
    }
    fun isMute(targetNodeId: UUID? = null): Boolean {
        return false
    }
    /**
     * Unlike setVolume, the defaults for setMute, increase and decrease return nothing and do
     * nothing.
     */
    fun setMute(isMute: Boolean, targetNodeId: UUID? = null) {
    }
    fun increase(targetNodeId: UUID? = null) {
    }
    fun decrease(targetNodeId: UUID? = null) {
    }
    fun release() {
    }
}
