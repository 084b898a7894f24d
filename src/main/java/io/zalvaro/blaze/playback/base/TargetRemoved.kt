/*
 * Sound control event carrying the source and the removed target's node id.
 */
package io.zalvaro.blaze.playback.base

import java.util.UUID

class TargetRemoved(source: PlaybackSource, val nodeId: UUID) : PlaybackSourceSoundControlEvent(source)
