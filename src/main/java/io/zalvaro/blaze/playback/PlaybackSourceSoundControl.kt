/*
 * Defines per-node volume and mute operations with inert defaults. The raw-volume getter is
 * derived from getVolume, scaled by MAX_VOLUME_RAW / MAX_VOLUME, so implementations can supply
 * either scale.
 */
package io.zalvaro.blaze.playback

import java.util.UUID
import kotlin.math.roundToInt

interface PlaybackSourceSoundControl {

    fun release()
    {
    }

    // Volume

    fun getRawVolume(targetNodeId: UUID? = null): Double =
        PlaybackSource.MAX_VOLUME_RAW / PlaybackSource.MAX_VOLUME * getVolume(targetNodeId)

    fun setRawVolume(value: Double, targetNodeId: UUID? = null) {}

    /**
     * With no override, every node reports DEFAULT_VOLUME, and the setters, increase and decrease
     * do nothing.
     */
    fun getVolume(targetNodeId: UUID? = null): Double = PlaybackSource.DEFAULT_VOLUME

    fun setVolume(value: Double, targetNodeId: UUID? = null) {}

    fun getUserFacingVolume(targetNodeId: UUID? = null): Int
    {
        // Mute takes priority over the stored level, and a volume of 42.5 rounds to 43.
        return if (isMute(targetNodeId)) 0 else getVolume(targetNodeId).roundToInt()
    }

    fun increase(targetNodeId: UUID? = null) {}

    fun decrease(targetNodeId: UUID? = null) {}

    // Mute

    fun isMute(targetNodeId: UUID? = null): Boolean = false

    fun setMute(isMute: Boolean, targetNodeId: UUID? = null) {}

}
