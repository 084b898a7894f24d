/*
 * Maps playback actions to the broadcast strings used both by the notification buttons' pending
 * intents and by the service's receiver filter, so a button press reaches the presenter as that
 * string.
 */
package io.zalvaro.blaze.notification

import io.zalvaro.blaze.common.sources.metadata.GroupState.PlaybackAction

/**
 * An action missing here still gets a button, but it fires a noop string the receiver never
 * registers for.
 */
internal val playbackActionIntentMap = mapOf(
    PlaybackAction.Play to "io.zalvaro.blaze.notification.play",
    PlaybackAction.Pause to "io.zalvaro.blaze.notification.pause",
    PlaybackAction.Mute to "io.zalvaro.blaze.notification.mute",
    PlaybackAction.Unmute to "io.zalvaro.blaze.notification.unmute",
    PlaybackAction.TogglePlay to "io.zalvaro.blaze.notification.toggleplay",
    PlaybackAction.Next to "io.zalvaro.blaze.notification.next",
    PlaybackAction.Previous to "io.zalvaro.blaze.notification.previous",
    PlaybackAction.FastForward to "io.zalvaro.blaze.notification.fastforward",
    PlaybackAction.Rewind to "io.zalvaro.blaze.notification.rewind",
    PlaybackAction.Replay to "io.zalvaro.blaze.notification.replay",
    PlaybackAction.VolumeUp to "io.zalvaro.blaze.notification.volumeup",
    PlaybackAction.VolumeDown to "io.zalvaro.blaze.notification.volumedown"
)
