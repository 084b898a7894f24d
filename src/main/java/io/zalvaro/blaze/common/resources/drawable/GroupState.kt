/*
 * Maps each playback action to the drawable for its control. None maps to null, so callers must
 * handle the case where no icon is shown.
 */
package io.zalvaro.blaze.common.resources.drawable

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.materialgirl.R

val GroupState.PlaybackAction.drawableRes: Int?
    get() = when (this) {
        GroupState.PlaybackAction.Play -> R.drawable.ico_play
        GroupState.PlaybackAction.Pause -> R.drawable.ico_pause
        GroupState.PlaybackAction.Mute -> R.drawable.ico_volume_high
        GroupState.PlaybackAction.Unmute -> R.drawable.ico_volume_off
        // Only this icon comes from the app's own resources; every other entry uses the imported
        // library's R.
        GroupState.PlaybackAction.TogglePlay -> io.zalvaro.blaze.R.drawable.ico_playpause_toggle
        GroupState.PlaybackAction.Next -> R.drawable.ico_skip_next
        GroupState.PlaybackAction.Previous -> R.drawable.ico_skip_previous
        GroupState.PlaybackAction.FastForward -> R.drawable.ico_fw_15
        GroupState.PlaybackAction.Rewind -> R.drawable.ico_bw_15
        GroupState.PlaybackAction.Replay -> R.drawable.ico_replay
        GroupState.PlaybackAction.VolumeUp -> R.drawable.ico_add
        GroupState.PlaybackAction.VolumeDown -> R.drawable.ico_remove
        // The when has no else branch, so adding an action to the enum forces a new entry here.
        GroupState.PlaybackAction.None -> null
    }
