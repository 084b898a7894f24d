/*
 * Sound-control event pairing the source with the UUID of a node.
 */
package io.zalvaro.blaze.playback

import java.util.UUID

class TargetRemoved(source: PlaybackSource, val nodeId: UUID) : PlaybackSourceSoundControlEvent(source)
