/*
 * Operations the presenter calls on its screen: rendering the product icon, now-playing panel,
 * list and switch button, navigating to selection, Spotify or tutorial screens, and resolving
 * strings.
 */
package io.zalvaro.blaze.home.controller.sources

import io.zalvaro.blaze.playback.AudioSource
import java.util.UUID

interface SourceSelectionView {
	fun setProductIcon(productIcon: Int, showWarning: Boolean)
	/**
	 * The presenter passes null when nothing of its category is playing.
	 */
	fun setNowPlaying(nowPlaying: NowPlaying?)

	fun setSelectableItems(itemList: List<SelectableItem>)

	fun setSourceSwitchButtonVisibility(visible: Boolean)

	fun goToSourceSelectionScreen(nodeId: UUID, category: AudioSource.Category)
	fun goToSpotifyApp()

	fun hasTutorial(sourceId: UUID, sourceType: AudioSource): Boolean
	fun goToTutorial(nodeId: UUID, sourceId: UUID, sourceType: AudioSource): Boolean

	fun getResourceString(res: Int): String
}
