/*
 * Sound-control event carrying its source plus the affected node's UUID.
 */
package io.zalvaro.blaze.playback

import java.util.UUID

class TargetAdded(source: PlaybackSource, val nodeId: UUID) : PlaybackSourceSoundControlEvent(source)
