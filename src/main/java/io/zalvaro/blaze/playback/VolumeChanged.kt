/*
 * Sound-control event for a playback source, recording the node, the change's origin and whether
 * mute changed.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.SoundControl
import java.util.UUID

class VolumeChanged(source: PlaybackSource, val nodeId: UUID, val origin: SoundControl.Origin, val muteChanged: Boolean) : PlaybackSourceSoundControlEvent(source) {
}
