/*
 * Sound control event naming the node, the SoundControl origin and any mute change.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.SoundControl
import java.util.UUID

class VolumeChanged(
    source: PlaybackSource,
    val nodeId: UUID,
    val origin: SoundControl.Origin,
    val muteChanged: Boolean
) : PlaybackSourceSoundControlEvent(source)
