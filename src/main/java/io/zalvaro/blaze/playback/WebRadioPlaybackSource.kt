/*
 * Playback source whose info describes web radio for the given node id.
 */
package io.zalvaro.blaze.playback

import java.util.UUID

class WebRadioPlaybackSource(nodeId: UUID) : PlaybackSource {

    override val info: PlaybackSourceInfo = WebRadioPlaybackSourceInfo(nodeId)
}
