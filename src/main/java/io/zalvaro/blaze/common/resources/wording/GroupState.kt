/*
 * Maps each group playback action to the string resource id of its label, with None giving null,
 * so callers must handle actions that have no label.
 */
package io.zalvaro.blaze.common.resources.wording

import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState

@get:StringRes
val GroupState.PlaybackAction.stringRes: Int?
    get() {
        val id = when (this) {
            GroupState.PlaybackAction.None -> null
            GroupState.PlaybackAction.Play -> R.string.systemControler_play
            GroupState.PlaybackAction.Pause -> R.string.systemControler_pause
            // Mute and Unmute share the mute-indicator label, and further down Rewind and Replay
            // both use the rewind label, so the text alone does not tell these pairs apart.
            GroupState.PlaybackAction.Mute -> R.string.systemControler_muteIndicator
            GroupState.PlaybackAction.Unmute -> R.string.systemControler_muteIndicator
            GroupState.PlaybackAction.TogglePlay -> R.string.systemControler_playPause
            // Next reuses the generic next-button string rather than a system-controller one.
            GroupState.PlaybackAction.Next -> R.string.generic_button_next
            GroupState.PlaybackAction.Previous -> R.string.systemControler_previous
            GroupState.PlaybackAction.FastForward -> R.string.systemControler_fastforward
            GroupState.PlaybackAction.Rewind -> R.string.systemControler_rewind
            GroupState.PlaybackAction.Replay -> R.string.systemControler_rewind
            GroupState.PlaybackAction.VolumeUp -> R.string.systemControler_volumeUp
            GroupState.PlaybackAction.VolumeDown -> R.string.systemControler_volumeDown
        }
        return id
    }
