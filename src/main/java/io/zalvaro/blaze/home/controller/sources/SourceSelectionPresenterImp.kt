/*
 * Drives a screen that shows the audio sources of one category for one node. attach stores the
 * view, node id and category, renders the source list, now-playing panel and product icon once,
 * and then subscribes to three event streams that re-run those same renders on the Android main
 * thread. detach drops the view and disposes every subscription. group, playbackManager and
 * sources are getters that are recomputed from the topology manager on each access, so every
 * render reads the current state. User taps either navigate through the view or mark a source as
 * selected.
 */
package io.zalvaro.blaze.home.controller.sources

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.ActiveSourceChanged
import io.zalvaro.blaze.playback.AudioSource
import io.zalvaro.blaze.playback.EmptyPlaybackSourceImp
import io.zalvaro.blaze.playback.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.ImageResource
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.playback.PlaybackSourceBtEvent
import io.zalvaro.blaze.playback.PlaybackSourceControlEvent
import io.zalvaro.blaze.playback.PlaybackSourceManager
import io.zalvaro.blaze.playback.PlaybackSourceMetadataEvent
import io.zalvaro.blaze.playback.SourceAdded
import io.zalvaro.blaze.playback.SourceRemoved
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.IsAvailableChanged
import io.zalvaro.blaze.topology.RendererAdded
import io.zalvaro.blaze.topology.RendererRemoved
import io.zalvaro.blaze.topology.modelInfoOfSystem
import io.zalvaro.blaze.utils.ProductIconType
import io.zalvaro.blaze.utils.productIcon
import io.zalvaro.masterofpuppets.Group
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class SourceSelectionPresenterImp(
	private val topologyManager: BlazeTopologyManager
) : SourceSelectionPresenter {
	private var view: SourceSelectionView? = null
	private var nodeId = UUID(0L, 0L)
	private var sourceCategory: AudioSource.Category = AudioSource.Category.UNKNOWN

	private val watchers: MutableList<Disposable> = mutableListOf()

	private val group: Group?
		get() = topologyManager.groups[nodeId]

	/**
	 * Falls back to an empty manager when none is registered for nodeId, so callers never deal
	 * with null.
	 */
	private val playbackManager: PlaybackSourceManager
		get() = topologyManager.playbackManagers[nodeId] ?: EmptyPlaybackSourceManagerImp()

	/**
	 * Rebuilt on every read: keeps only the current category's sources, ordered by ascending type
	 * position.
	 */
	private val sources: List<PlaybackSource>
		get() = playbackManager.availableSources.filter {
			it.info.sourceType.category == sourceCategory
		}.sortedBy { it.info.sourceType.position }

	override fun attach(view: SourceSelectionView, nodeId: UUID, sourceCategory: AudioSource.Category) {
		this.view = view
		this.nodeId = nodeId
		this.sourceCategory = sourceCategory

		// Renders once before subscribing, so the view shows the current state without waiting for
		// an event.
		this.onSourceListChanged()
		this.onPlaybackDataChanged()
		this.onProductStateChanged()

		watchers.add(playbackManager.observeSourceEvents
			.filter { (it is SourceAdded) || (it is SourceRemoved) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { this.onSourceListChanged() })

		// Collapses bursts of metadata and control events into one update after 200 ms of quiet;
		// RxJava's debounce emits on its own scheduler, so observeOn moves the render back to the
		// main thread.
		watchers.add(playbackManager.observeActiveSourceEvents
			.filter { (it is ActiveSourceChanged) ||
				(it is PlaybackSourceMetadataEvent) ||
				(it is PlaybackSourceControlEvent) ||
				(it is PlaybackSourceBtEvent) }
			.debounce(200L, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { this.onPlaybackDataChanged() })

		watchers.add(topologyManager.observeTopologyEvents
			.filter { (it is RendererAdded) || (it is RendererRemoved) || (it is IsAvailableChanged) }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { this.onProductStateChanged() })
	}

	override fun detach() {
		view = null

		// Clearing the list after disposing means a later attach starts with no stale
		// subscriptions.
		watchers.forEach { it.dispose() }
		watchers.clear()
	}

	override fun onSelectedSource(item: SelectableItem) {
		view?.let {
			// SelectSource is the single activate item built for multi-system groups, so it opens
			// the full selection screen instead of a single source.
			if (item is SelectSource) {
				it.goToSourceSelectionScreen(nodeId, this.sourceCategory)
			} else if (item is SelectableSource) {
				// Searches all available sources rather than only the filtered category; if the id
				// is not found, the method returns silently.
				val source = playbackManager.availableSources.firstOrNull { s ->
					s.info.id == item.sourceId
				} ?: return

				// Bluetooth opens the tutorial and selects the source, AUX selects it directly,
				// and ONLINE only opens the tutorial without setting selected here.
				when (sourceCategory) {
					AudioSource.Category.BLUETOOTH -> {
						it.goToTutorial(nodeId, source.info.id, source.info.sourceType)
						source.selected = true
					}
					AudioSource.Category.AUX -> {
						source.selected = true
					}
					AudioSource.Category.ONLINE -> {
						it.goToTutorial(nodeId, source.info.id, source.info.sourceType)
					}
					else -> {
						// do nothing
					}
				}
			}
		}
	}

	override fun onClickPlayerCover() {
		if (playbackManager.activeSource.info.sourceType == AudioSource.SPOTIFY_CONNECT) {
			view?.goToSpotifyApp()
		}
	}

	override fun onClickSwitchSource() {
		this.view?.also {
			val sources = sources
			// Exactly one source goes straight to its tutorial; zero or several sources open the
			// selection screen.
			if (sources.size == 1) {
				val source = sources.first()
				it.goToTutorial(nodeId, source.info.id, source.info.sourceType)
			} else {
				it.goToSourceSelectionScreen(nodeId, this.sourceCategory)
			}
		}
	}

	private fun onSourceListChanged() {
		val view = this.view ?: return
		val sources = sources
		val systemCount = group?.systems()?.size ?: 0

		// Branch order matters: ONLINE wins first, then a lone Bluetooth source, then a group of
		// more than one system, otherwise one item per source.
		if (sourceCategory == AudioSource.Category.ONLINE) {
			// Keeps one tile per source type; for example, two sources of the same type collapse
			// to the first one in position order.
			val sourceTypes = sources.distinctBy { source -> source.info.sourceType }
			view.setSelectableItems(sourceTypes.map(::toStateObject))
		} else if (sourceCategory == AudioSource.Category.BLUETOOTH && sources.size == 1) {
			// the single Bluetooth tile is labelled with the activate text
			val source = toStateObject(sources.first())
				.copy(name = view.getResourceString(R.string.systemControler_bluetoothTab_activateButton))
			view.setSelectableItems(listOf(source))
		} else if (systemCount > 1) {
			// a group with several systems gets a single activate item
			val activateSource = when (sourceCategory) {
				// AUX uses the group AUX label; any other category reaching here, such as
				// Bluetooth with zero or several sources, gets the Bluetooth activate label.
				AudioSource.Category.AUX -> view.getResourceString(R.string.groupController_auxTab_activateButton)
				else -> view.getResourceString(R.string.systemControler_bluetoothTab_activateButton)
			}
			view.setSelectableItems(listOf(SelectSource(activateSource)))
		} else {
			view.setSelectableItems(sources.map(::toStateObject))
		}

		// with a single source, the switch button is shown only when it has a tutorial
		if (sources.size == 1) {
			val source = sources.first()
			// When the count is not exactly one, the visibility is left untouched, so it keeps its
			// previous value.
			val hasTutorial = view.hasTutorial(source.info.id, source.info.sourceType)
			view.setSourceSwitchButtonVisibility(hasTutorial)
		}
	}

	private fun onPlaybackDataChanged() {
		val view = this.view ?: return

		val activeSource = playbackManager.activeSource

		// An empty source, or one from another category, clears the now-playing panel.
		if (activeSource is EmptyPlaybackSourceImp ||
			activeSource.info.sourceType.category != sourceCategory) {
			view.setNowPlaying(null)
			return
		}

		val category = activeSource.info.sourceType.category

		// In the empty state the title is a category placeholder; otherwise a blank title such as
		// "  " is replaced by the default track text.
		val track = if (activeSource.isInEmptyState()) {
			when (category) {
				AudioSource.Category.ONLINE -> view.getResourceString(R.string.systemControler_onlineTab_emptyStateItem)
				AudioSource.Category.AUX -> view.getResourceString(R.string.systemControler_auxTab_emptyStateItem)
				AudioSource.Category.BLUETOOTH -> view.getResourceString(R.string.systemControler_bluetoothTab_emptyStateItem)
				else -> ""
			}
		} else {
			if (activeSource.metadata.title.isBlank()) {
				view.getResourceString(R.string.systemControler_auxTab_defaultTrackItem)
			} else {
				activeSource.metadata.title
			}
		}

		// The artist falls back to the source's pretty name both in the empty state and when the
		// metadata artist is blank.
		val artist = if (activeSource.isInEmptyState()) {
			activeSource.info.prettyName
		} else {
			if (activeSource.metadata.artist.isBlank()) {
				activeSource.info.prettyName
			} else {
				activeSource.metadata.artist
			}
		}

		// AUX and Bluetooth show fixed drawables; other categories reuse the source icon, which is
		// also passed as the art fallback.
		val icon = when (category) {
			AudioSource.Category.AUX -> ImageResource(null, null, null, null, R.drawable.ico_aux_sources)
			AudioSource.Category.BLUETOOTH -> ImageResource(null, null, null, null, R.drawable.ico_bluetooth_audio)
			else -> activeSource.info.icon
		}

		view.setNowPlaying(
			NowPlaying(
				trackTitle = track,
				trackArtist = artist,
				trackArtUrl = activeSource.metadata.cover,
				trackArtFallback = activeSource.info.icon,
				sourceIcon = icon
			)
		)
	}

	private fun onProductStateChanged() {
		// Without a group for nodeId, the product icon is left as it was.
		val group = topologyManager.groups[nodeId] ?: return
		val systems = group.systems()

		// A single system with two renderers gets the DUO icon, and any other single system gets
		// MAIN; missing model info or a system count other than one falls back to the group
		// drawable.
		val iconRes =
			if (systems.size == 1) {
				val system = systems.first()
				val isDuoConfiguration = system.renderers().size == 2
				val type = if (isDuoConfiguration) ProductIconType.DUO else ProductIconType.MAIN
				topologyManager.modelInfoOfSystem(system.id())
					?.let { it.productIcon(type) }
					?: R.drawable.ico_speaker_group
			} else {
				R.drawable.ico_speaker_group
			}

		// The warning flag is raised as soon as any renderer in the group reports that it is
		// unavailable.
		val isUpdating = group.renderers().any { !it.isAvailable() }

		view?.setProductIcon(iconRes, isUpdating)
	}

	/**
	 * Maps a source to a list item, using the topology-aware localized name as its label.
	 */
	private fun toStateObject(source: PlaybackSource): SelectableSource {
		return SelectableSource(
			sourceId = source.info.id,
			name = source.info.localizedNameWithTopology,
			icon = source.info.icon
		)
	}
}
