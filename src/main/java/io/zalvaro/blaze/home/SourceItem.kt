/*
 * Holds one source row's icon, name and id, plus mutable playing and selected flags, both starting
 * false.
 */
package io.zalvaro.blaze.home

import io.zalvaro.blaze.playback.ImageResource

import java.util.UUID

/**
 * BaseItem for sources
 */
class SourceItem(val icon: ImageResource, val sourceName: String, val id: UUID, val opensAnotherScreen: Boolean) : BaseItem() {
    var playing: Boolean = false
    var selected: Boolean = false
}
