/*
 * Contract for the source-selection screen logic: attach binds a view, node and category, detach
 * releases them, and the other three methods handle user taps.
 */
package io.zalvaro.blaze.home.controller.sources

import io.zalvaro.blaze.playback.AudioSource
import java.util.UUID

interface SourceSelectionPresenter {
	fun attach(view: SourceSelectionView, nodeId: UUID, sourceCategory: AudioSource.Category)
	fun detach()

	fun onSelectedSource(item: SelectableItem)
	fun onClickPlayerCover()
	fun onClickSwitchSource()
}
