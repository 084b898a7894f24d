/*
 * Wraps a SoundControl for one default node, and every method sends its call to targetNodeId or,
 * when that is null, to nodeId. getVolume and setVolume rescale between the MAX_VOLUME and
 * MAX_VOLUME_RAW ranges around the raw calls, and increase and decrease step on the scaled value.
 * The two reads, getRawVolume and isMute, log any exception and return 0.0 or false instead of
 * throwing. release clears the listener first and then releases the SoundControl.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.blaze.registration.toCompletable
import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PlaybackSourceSoundControlImp(
    private var soundControl: SoundControl,
    private val nodeId: UUID
) : PlaybackSourceSoundControl {

    override fun getRawVolume(targetNodeId: UUID?) = try {
        soundControl.volumeWithTargetId(targetNodeId ?: nodeId)
    } catch (e: Exception) {
        DvltLog.w(TAG, "Failed to get volume for ${targetNodeId ?: nodeId}", e)
        0.0
    }

    override fun setRawVolume(value: Double, targetNodeId: UUID?): Completable {
        // Rounds to the nearest integer and clamps to 0..MAX_VOLUME_RAW, so 12.6 is sent as 13 and
        // -3 as 0; a NaN value makes roundToInt throw.
        val volume = max(0, min(value.roundToInt(), PlaybackSource.MAX_VOLUME_RAW.toInt()))
        val task = soundControl.setVolumeWithTargetId(targetNodeId ?: nodeId, volume)
        return task.toCompletable()
    }

    override fun getVolume(targetNodeId: UUID?): Double {
        return getRawVolume(targetNodeId ?: nodeId) / PlaybackSource.MAX_VOLUME_RAW * PlaybackSource.MAX_VOLUME
    }

    override fun setVolume(value: Double, targetNodeId: UUID?): Completable {
        return setRawVolume(value / PlaybackSource.MAX_VOLUME * PlaybackSource.MAX_VOLUME_RAW, targetNodeId ?: nodeId)
    }

    override fun isMute(targetNodeId: UUID?) = try {
        soundControl.muteWithTargetId(targetNodeId ?: nodeId)
    } catch (e: Exception) {
        DvltLog.w(TAG, "Failed to get mute status for $targetNodeId", e)
        false
    }

    override fun setMute(isMute: Boolean, targetNodeId: UUID?) {
        soundControl.setMuteWithTargetId(targetNodeId ?: nodeId, isMute)
    }

    override fun increase(targetNodeId: UUID?) {
        // A failed read counts as 0.0, so the step then starts from zero.
        setVolume(getVolume(targetNodeId ?: nodeId) + DEFAULT_VOLUME_OFFSET, targetNodeId ?: nodeId)
    }

    override fun decrease(targetNodeId: UUID?) {
        setVolume(getVolume(targetNodeId ?: nodeId) - DEFAULT_VOLUME_OFFSET, targetNodeId ?: nodeId)
    }

    override fun release() {
        soundControl.setListener(null)
        soundControl.release()
    }

    companion object {
        private const val DEFAULT_VOLUME_OFFSET = 5.0
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceSoundControl")
    }
}
