/*
 * Wraps an auxiliary source for playback, giving it its own info object and tying its selected
 * state to the underlying source.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSourceImp
import io.zalvaro.blaze.playback.base.PlaybackSourceInfo
import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import java.util.UUID

class AuxPlaybackSourceImp(source: Source, nodeId: UUID, nodeType: Node.Type) : PlaybackSourceImp(source, nodeId, nodeType) {

    override var info: PlaybackSourceInfo = AuxPlaybackSourceInfoImp(source, nodeId, nodeType)

    override var selected: Boolean
        get() = if (isReleased) false else source.source().isSelected
        set(select) {
            if (isReleased) return
            // Selecting starts playback right after selecting the source, but unselecting does not
            // stop playback. Once released, the setter does nothing and the getter reports false.
            if (select) {
                source.source().select()
                playback.play()
            } else {
                source.source().unselect()
            }
        }
}
