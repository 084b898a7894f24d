/*
 * Sound control event carrying the source and the added target's node id.
 */
package io.zalvaro.blaze.playback.base

import java.util.UUID

class TargetAdded(source: PlaybackSource, val nodeId: UUID) : PlaybackSourceSoundControlEvent(source)
