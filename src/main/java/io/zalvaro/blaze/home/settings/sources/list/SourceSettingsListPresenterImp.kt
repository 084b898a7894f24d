/*
 * Builds the source list for one system from the topology manager and keeps the attached screen in
 * sync. attach stores the view and system id, pushes a full list and subscribes to source events.
 * Added or removed sources rebuild the whole list, while audio mode changes update existing rows
 * in place. detach drops the view and disposes both subscriptions, and every push first checks
 * that a view is attached.
 */
package io.zalvaro.blaze.home.settings.sources.list

import io.zalvaro.blaze.playback.base.AudioModeChanged
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.SourceAdded
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.getStringRes
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.serialOfHost
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class SourceSettingsListPresenterImp(
        private val topologyManager: BlazeTopologyManager,
) : SourceSettingsListPresenter {

    private var view: SourceSettingsListScreen? = null
    private var systemId = UUID(0, 0)

    private val watchers = mutableListOf<Disposable>()

    /**
     * Looked up again on each access; an unknown id gives null, which yields no renderers and so
     * an empty list.
     */
    private val system get() = topologyManager.systems[systemId]

    /**
     * True only when the system has exactly one renderer and that host's model info reports the
     * feature; null model info gives false.
     */
    private fun isTwix(): Boolean {
        val renderers = system?.renderers() ?: emptyList()
        if (renderers.size != 1) return false
        val renderer = renderers.first()
        val modelInfo = ModelInfo.create(topologyManager.serialOfHost(renderer.hostId()))
        return modelInfo?.let { it.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) } ?: false
    }

    /**
     * Ranks run from HDMI 0 to UPNP 6, and every other type gets 7; sortedBy is stable, so sources
     * of the same rank keep their collected order.
     */
    private fun getTwixSourceOrder(source: PlaybackSource): Int {
        return when (source.info.sourceType) {
            AudioSource.HDMI -> 0
            AudioSource.OPTICAL -> 1
            AudioSource.AIRPLAY2 -> 2
            AudioSource.SPOTIFY_CONNECT -> 3
            AudioSource.BLUETOOTH -> 4
            AudioSource.RAAT -> 5
            AudioSource.UPNP -> 6
            else -> 7
        }
    }

    /**
     * Gathers available sources from every playback manager and keeps those hosted on one of this
     * system's renderers.
     */
    private fun getSources(): List<PlaybackSource> {
        val renderers = system?.renderers() ?: emptyList()
        val hostIds = renderers.map { it.hostId() }
        val sources = topologyManager.getPlaybackManagers().values.map {
            it.getAvailableSources()
        }.flatten().filter {
            it.info.hostId in hostIds
        }
        return if(!isTwix()) sources.sorted()
        else {
            sources.sortedBy {
                getTwixSourceOrder(it)
            }
        }
    }

    /**
     * Each call adds two subscriptions, so detach must come before attaching again or the earlier
     * ones keep running.
     */
    override fun attach(view: SourceSettingsListScreen, systemId: UUID) {
        this.view = view
        this.systemId = systemId
        // The first list is pushed synchronously, before any event can arrive.
        refreshSourceList()

        // Update list when sources are added or removed
        watchers.add(topologyManager.observeSourceEvents
            .filter { event ->
                event is SourceAdded || event is SourceRemoved
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Because of the debounce, a burst of events less than 300 ms apart causes one
                // rebuild, 300 ms after the last; observeOn moves it to the main thread.
                refreshSourceList()
            })

        // Update the audio mode of changed sources
        watchers.add(topologyManager.observeSourceEvents
            .ofType(AudioModeChanged::class.java)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Pushes every current source as an update; the adapter ignores ids it doesn't
                // hold.
                updateSourceList()
            })
    }

    override fun detach() {
        // Clearing the view makes any callback that still runs return early.
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onClickSource(sourceId: UUID) {
        view?.showSourceSettingsPage(sourceId)
    }

    private fun refreshSourceList() {
        val view = view ?: return
        val sources = getSources()
        val states = sources.map { toSourceSettingsState(it) }
        view.setupList(states)
    }

    private fun updateSourceList() {
        val view = view ?: return
        val sources = getSources()
        val states = sources.map { toSourceSettingsState(it) }
        states.forEach { view.updateItem(it) }
    }

    /**
     * A configured mode of UNKNOWN maps to a null resource, so that row shows no hint.
     */
    private fun toSourceSettingsState(source: PlaybackSource): SourceSettingsListScreen.SourceState {
        return SourceSettingsListScreen.SourceState(
                id = source.info.id,
                name = source.info.localizedNameWithTopology,
                audioModeRes = if (source.settings.configuredAudioMode != AudioMode.UNKNOWN)
                    source.settings.configuredAudioMode.getStringRes()
                else
                    null,
        )
    }

}
