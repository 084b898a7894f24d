/*
 * Placeholder playback source that carries only info built from a node id and an audio source
 * type.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import java.util.UUID

class FakePlaybackSource(nodeId: UUID, sourceType: AudioSource) : PlaybackSource {

    override val info: PlaybackSourceInfo = FakePlaybackSourceInfo(nodeId, sourceType)
}
