/*
 * Presenter that fills a source-selection view with one node's playback sources of one category
 * and keeps the view in step with the playback manager's events. attach stores the view, node id
 * and category, sets the title, draws the source list and the now-playing state once, then
 * subscribes to two event streams whose refreshes run on the main thread. detach drops the view
 * and disposes those subscriptions, so each attach should be paired with a detach. Online sources
 * form one flat group, while other categories are grouped under each system and then under devices
 * without a renderer.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.blaze.R
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.playback.AccessoryPlaybackSource
import io.zalvaro.blaze.playback.ActiveSourceChanged
import io.zalvaro.blaze.playback.AudioSource
import io.zalvaro.blaze.playback.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.ManoloPlaybackSource
import io.zalvaro.blaze.playback.PlaybackBtSource
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.playback.PlaybackSourceBtEvent
import io.zalvaro.blaze.playback.PlaybackSourceManager
import io.zalvaro.blaze.playback.SourceAdded
import io.zalvaro.blaze.playback.SourceRemoved
import io.zalvaro.blaze.playback.StateChanged
import io.zalvaro.blaze.playback.findById
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.getthepartystarted.Device
import io.zalvaro.masterofpuppets.System
import io.zalvaro.sourceofall.Playback
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class SourceSelectionScreenPresenterImp(
    private val topologyManager: BlazeTopologyManager,
    private val liveIsLifeConfigManager: LiveIsLifeConfigManager,
) : SourceSelectionScreenPresenter {

    private var view: SourceSelectionView? = null
    private var nodeId = UUID(0L, 0L)
    private var category: AudioSource.Category = AudioSource.Category.UNKNOWN
    private val watchers = mutableListOf<Disposable>()

    /**
     * Looked up on every read, so later calls see the manager the topology holds now. When the
     * node has none, a new EmptyPlaybackSourceManagerImp is built in its place. The subscriptions
     * made in attach stay bound to whichever manager existed at that moment.
     */
    private val playbackManager: PlaybackSourceManager
        get() = topologyManager.playbackManagers[nodeId] ?: EmptyPlaybackSourceManagerImp()

    /**
     * Recomputed on each read: keeps only sources whose type is in the current category, ordered
     * by type position. For example, positions 3, 1, 2 come out as 1, 2, 3.
     */
    private val sources: List<PlaybackSource>
        get() = playbackManager.availableSources
            .filter { it.info.sourceType.category == category }
            .sortedBy { it.info.sourceType.position }

    override fun attach(
        view: SourceSelectionView,
        nodeId: UUID,
        category: AudioSource.Category) {
        this.view = view
        this.nodeId = nodeId
        this.category = category
        view.title = when (category) {
            AudioSource.Category.ONLINE -> view.getStringRes(R.string.groupController_sourceSelection_onlineHeader)
            AudioSource.Category.AUX -> view.getStringRes(R.string.groupController_sourceSelection_auxHeader)
            AudioSource.Category.BLUETOOTH -> view.getStringRes(R.string.groupController_sourceSelection_bluetoothHeader)
            else -> view.getStringRes(R.string.groupController_sourceSelection_header)
        }
        // Drawing once before subscribing shows the current state without waiting for the first
        // event.
        onSourceListChanged()
        onPlaybackStateChanged()
        watchers.add(
            playbackManager.observeSourceEvents
                .filter {
                    // Added and removed sources refresh the list only when they belong to this
                    // screen's category. Bluetooth events refresh only the Bluetooth screen, and
                    // every other event type is dropped.
                    when (it) {
                        is SourceAdded -> it.source.info.sourceType.category == category
                        is SourceRemoved -> it.source.info.sourceType.category == category
                        is PlaybackSourceBtEvent -> category == AudioSource.Category.BLUETOOTH
                        else -> false
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSourceListChanged() }
        )
        // The 200 ms debounce turns a burst of active-source and state changes into a single
        // refresh. A quick pause followed by play therefore redraws only once.
        watchers.add(
            playbackManager.observeActiveSourceEvents
                .filter { it is ActiveSourceChanged || it is StateChanged }
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPlaybackStateChanged() }
        )
    }

    override fun detach() {
        view = null
        // Clearing after disposing lets the next attach start with an empty watcher list instead
        // of piling up old subscriptions.
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    private fun onSourceListChanged() {
        // Does nothing once detached, so late events cannot reach a released view.
        view?.apply {
            if (category == AudioSource.Category.ONLINE) {
                // Entries carry no source id and both flags are false, so each one stands for a
                // type alone. If two hosts offer the same type, distinctBy keeps the first in
                // position order.
                val flattenedSources = sources
                    // Filter duplicate types
                    .distinctBy { it.info.sourceType }
                    .map { source ->
                        SelectableSource(
                            null,
                            source.info.sourceType,
                            source.info.localizedName,
                            source.info.icon,
                            false,
                            false,
                            null
                        )
                    }
                availableSources = listOf(SourceParent("", flattenedSources))
            } else {
                val renderers = topologyManager.renderers.values
                // Used only to tell which device host ids already have a renderer.
                val renderersMap = renderers.associateBy { it.hostId() }
                val allSources = sources
                // Maps each host id to its sources, keeping the position order of the filtered
                // list.
                val groupedSources = allSources.groupBy { it.info.hostId }

                fun PlaybackSource.toStateObject() : SelectableSource {
                    // A Bluetooth source shows its peer's friendly name, or the not-paired string
                    // when that name is null or blank. Accessory sources show the plain localized
                    // name, and all others show the topology-qualified name.
                    val name = when (this) {
                        is PlaybackBtSource -> btConfiguration.peerFriendlyName.takeUnless { it.isNullOrBlank() } ?: getStringRes(
                            R.string.groupController_sourceSelection_btNotPaired
                        )
                        is AccessoryPlaybackSource -> info.localizedName
                        else -> info.localizedNameWithTopology
                    }
                    val pairingString = if (this is PlaybackBtSource) {
                        getStringRes(R.string.groupController_sourceSelection_startPairingMode)
                    } else null
                    // The first flag is true for every entry on the Bluetooth screen. The second
                    // is true only for ManoloPlaybackSource entries, and the pairing string is set
                    // only for Bluetooth sources.
                    return SelectableSource(
                        info.id,
                        info.sourceType,
                        name,
                        info.icon,
                        (category == AudioSource.Category.BLUETOOTH),
                        this is ManoloPlaybackSource,
                        pairingString
                    )
                }

                // Gathers the sources of each renderer in the system by host id, in renderer
                // order, skipping renderers that have none.
                fun System.toSourceParent(): SourceParent =
                    SourceParent(
                        name(),
                        renderers()
                            .mapNotNull { groupedSources[it.hostId()] }
                            .flatten()
                            .map { it.toStateObject() },
                    )

                fun Device.toSourceList(): SourceParent =
                    SourceParent(
                        ModelInfo.create(serialNumber())?.modelName() ?: name(),
                        (groupedSources[hostId()] ?: listOf()).map { it.toStateObject() }
                    )

                val availableSources = mutableListOf<SourceParent>()

                // Systems whose renderers expose no sources of this category are left out.
                availableSources.addAll(
                    topologyManager.systems.values
                        .map { it.toSourceParent() }
                        .filter { it.sourceList.isNotEmpty() }
                )

                // Devices without a renderer that still expose sources
                topologyManager.devices.values
                    .mapNotNull { it.installationClient() }
                    .filter { !renderersMap.containsKey(it.hostId()) }
                    .filter { groupedSources[it.hostId()]?.isNotEmpty() ?: false }
                    .map { it.toSourceList() }
                    .let { availableSources.addAll(it) }

                // The local list shadows the view's property inside apply, so this is needed to
                // assign the view's list.
                this.availableSources = availableSources
            }
        }
    }

    private fun onPlaybackStateChanged() {
        view?.apply {
            val activeSource = playbackManager.activeSource
            // The online screen sends a null id so the view matches by type alone, like the
            // id-less online entries. isPlaying is true only for the PLAYING state.
            currentlyPlaying = ActiveSource(
                id = if (category == AudioSource.Category.ONLINE) null else activeSource.info.id,
                type = activeSource.info.sourceType,
                isPlaying = activeSource.playback.state == Playback.State.PLAYING
            )
        }
    }

    override fun onSelectedSource(source: SelectableSource) {
        view?.let {
            val sourceId = source.sourceId
            val sourceType = source.sourceType
            // lazy means the lookup runs only in the branches that use it. It yields null when the
            // entry has no source id.
            val playbackSource: PlaybackSource? by lazy {
                sourceId?.let { playbackManager.availableSources.findById(it) }
            }
            // Branches on the chosen entry's own category. Online opens the tutorial only,
            // Bluetooth opens it and then marks the source selected, AUX only marks it, and
            // anything else is ignored.
            when (sourceType.category) {
                AudioSource.Category.ONLINE -> {
                    it.goToTutorial(source.sourceId, sourceType, nodeId)
                }
                AudioSource.Category.BLUETOOTH -> {
                    it.goToTutorial(source.sourceId, sourceType, nodeId)
                    playbackSource?.let {
                        it.selected = true
                    }
                }
                AudioSource.Category.AUX -> {
                    playbackSource?.let {
                        it.selected = true
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClickSourceSettings(source: SelectableSource) {
        // Keyed by the entry's source id. No settings screen opens when there is no configuration
        // for that id or when the view is detached.
        val manoloConfiguration = liveIsLifeConfigManager.manoloConfigurations[source.sourceId]
        manoloConfiguration?.let { config ->
            view?.let {
                it.goToManoloSettings(config.hostId())
            }
        }
    }

}
