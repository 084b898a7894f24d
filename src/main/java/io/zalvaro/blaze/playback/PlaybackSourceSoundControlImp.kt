/*
 * Drives a SoundControl for one default node. A null targetNodeId falls back to the nodeId given
 * at construction. Raw values come straight from SoundControl, and user-facing values are the raw
 * value rescaled from MAX_VOLUME_RAW to MAX_VOLUME. Writes go back through setRawVolume, where
 * they are rounded and clamped, so increase, decrease and setVolume all share that one path.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PlaybackSourceSoundControlImp(
        private var soundControl: SoundControl,
        private val nodeId: UUID
) : PlaybackSourceSoundControl {

    companion object {
        /**
         * Step applied by increase and decrease, on the MAX_VOLUME scale.
         */
        private const val DEFAULT_VOLUME_OFFSET = 5.0
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceSoundControl")
    }

    // Volume

    override fun getUserFacingVolume(targetNodeId: UUID?): Int {
        return super.getUserFacingVolume(targetNodeId)
    }

    /**
     * Read failures are logged and reported as 0.0, so getVolume and increase carry on from
     * silence instead of throwing.
     */
    override fun getRawVolume(targetNodeId: UUID?): Double {
        return try {
            soundControl.volumeWithTargetId(targetNodeId ?: nodeId).toDouble()
        } catch (e: Exception) {
            DvltLog.w(TAG, "Failed to get volume for ${targetNodeId ?: nodeId}", e)
            0.0
        }
    }

    override fun setRawVolume(value: Double, targetNodeId: UUID?) {
        // The value is rounded, then clamped to 0..MAX_VOLUME_RAW. For example, -3.4 rounds to -3
        // and is stored as 0, while a value above the maximum is stored as MAX_VOLUME_RAW.
        val requestedVolume = value.roundToInt()
        val volume = max(0, min(requestedVolume, PlaybackSource.MAX_VOLUME_RAW.toInt()))
        soundControl.setVolumeWithTargetId(targetNodeId ?: nodeId, volume)
    }

    override fun getVolume(targetNodeId: UUID?): Double {
        // A raw value equal to MAX_VOLUME_RAW maps to MAX_VOLUME, and half of it maps to half.
        return (getRawVolume(targetNodeId ?: nodeId) / PlaybackSource.MAX_VOLUME_RAW) * PlaybackSource.MAX_VOLUME
    }

    override fun setVolume(value: Double, targetNodeId: UUID?) {
        setRawVolume((value / PlaybackSource.MAX_VOLUME) * PlaybackSource.MAX_VOLUME_RAW, targetNodeId ?: nodeId)
    }

    // Mute

    override fun isMute(targetNodeId: UUID?): Boolean {
        // A read failure is logged and treated as not muted.
        return try {
            soundControl.muteWithTargetId(targetNodeId ?: nodeId)
        } catch (e: Exception) {
            DvltLog.w(TAG, "Failed to get mute status for $targetNodeId", e)
            false
        }
    }

    override fun setMute(isMute: Boolean, targetNodeId: UUID?) {
        soundControl.setMuteWithTargetId(targetNodeId ?: nodeId, isMute)
    }

    override fun increase(targetNodeId: UUID?) {
        // Reads, adds the step, then writes. Near the top, the result is clamped in setRawVolume,
        // so repeated calls stay at the maximum, and decrease likewise stops at zero.
        setVolume(getVolume(targetNodeId ?: nodeId) + DEFAULT_VOLUME_OFFSET, targetNodeId ?: nodeId)
    }

    override fun decrease(targetNodeId: UUID?) {
        setVolume(getVolume(targetNodeId ?: nodeId) - DEFAULT_VOLUME_OFFSET, targetNodeId ?: nodeId)
    }

    /**
     * The listener is detached before the sound control is released.
     */
    override fun release() {
        soundControl.setListener(null)
        soundControl.release()
    }
}
