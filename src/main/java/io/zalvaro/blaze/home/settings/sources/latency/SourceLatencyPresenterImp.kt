/*
 * Shows the latency settings of playback sources that belong to one target and applies the user's
 * changes. attach stores the view, target and view type, builds the list, and subscribes to source
 * events. Added or removed sources rebuild the whole list, and latency changes update the entries
 * in place. A user change goes through setSourceLatency, which raises isInteracting so that
 * incoming latency events cannot overwrite the slider. onLatencySet later lowers the flag after a
 * delay and refreshes that one source. detach drops the view and disposes every subscription,
 * including any pending timer.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import io.zalvaro.blaze.R
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.LatencyChanged
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.SourceAdded
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.playback.base.findById
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class SourceLatencyPresenterImp(private val topologyManager: BlazeTopologyManager) : SourceLatencyPresenter {

    private companion object {
        // time between the latency set and invalidating data from the service
        const val DELAY_INVALIDATE: Long = 1000  // ms
    }

    private var view: SourceLatencyScreen? = null
    private val watchers: MutableList<Disposable> = mutableListOf()

    private var targetId: UUID = UUID(0, 0)
    private var viewType: SourceLatencyScreen.ViewType = SourceLatencyScreen.ViewType.System

    /**
     * Recomputed on each call by flattening the available sources of all playback managers. It
     * keeps only sources whose latency can be changed, then matches them against targetId
     * according to the view type.
     */
    private fun getSources(): List<PlaybackSource> = topologyManager.playbackManagers.values
        .flatMap { it.availableSources }
        .filter { it.settings.canChangeLatency }
        .filter {
            when (viewType) {
                SourceLatencyScreen.ViewType.Accessory -> it.info.hostId == targetId
                SourceLatencyScreen.ViewType.System -> {
                    // If targetId is not a known system, the host list is empty and no source
                    // passes the filter.
                    val system = topologyManager.systems[targetId]
                    val hosts = system?.renderers()?.map { renderer -> renderer.hostId() }
                        ?: listOf()
                    hosts.contains(it.info.hostId)
                }
                // In this mode targetId is a source id, so at most the one matching source is
                // kept.
                SourceLatencyScreen.ViewType.TwixSource -> it.info.id == targetId
            }
        }

    // AUX sources
    private fun getPhysicalSources(): List<PlaybackSource> = getSources()
        .filter { it.info.sourceType.category == AudioSource.Category.AUX }
        .sorted()

    // Non-AUX sources
    private fun getOtherSources(): List<PlaybackSource> = getSources()
        .filter { it.info.sourceType.category != AudioSource.Category.AUX }
        .sorted()

    // flags
    private var isInteracting = false  // true while changing value by user
    private var interactingDisposable: Disposable? = null  // wait for invalidate

    override fun attach(view: SourceLatencyScreen, targetId: UUID, viewType: SourceLatencyScreen.ViewType) {
        this.view = view
        this.targetId = targetId
        this.viewType = viewType

        refreshSourceList()
        // Both subscriptions debounce for 300 ms, so a burst of events produces a single refresh
        // on the main thread.
        watchers.add(topologyManager.observeSourceEvents
            .filter { it is SourceAdded || it is SourceRemoved }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshSourceList()
            })

        watchers.add(topologyManager.observeSourceEvents
            .filter { it is LatencyChanged && !isInteracting }  // skip while interacting (overwrite values of currently changing slider)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSourceList()
            })
    }

    override fun detach() {
        this.view = null
        this.isInteracting = false
        interactingDisposable?.dispose()
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onChangeLatency(sourceId: UUID, latencyOffset: Int) {
        val source = getSources().findById(sourceId) ?: return
        // The offset is relative to the minimum. For example, minLatency 40 and offset 25 give an
        // absolute latency of 65.
        val latency = (source.settings.minLatency + latencyOffset).toLong()  // relativeOffset to absoluteLatency
        setSourceLatency(source, latency)
    }

    override fun onClickResetLatency(sourceId: UUID) {
        val source = getSources().findById(sourceId) ?: return
        setSourceLatency(source, source.settings.defaultLatency)
    }

    // REFRESH PRESENTATION STATE

    private fun refreshSourceList() {
        val view = this.view ?: return
        val physicalSources = getPhysicalSources().map { it.toLatencyState() }
        val otherSources = getOtherSources().map { it.toLatencyState() }

        view.setupList(physicalSources, otherSources)
    }

    /**
     * Unlike refreshSourceList, this only pushes new values for existing entries and never changes
     * which sources are listed.
     */
    private fun updateSourceList() {
        val view = this.view ?: return
        for (source in getPhysicalSources().map { it.toLatencyState() }) {
            view.updateSource(source)
        }
        for (source in getOtherSources().map { it.toLatencyState() }) {
            view.updateSource(source)
        }
    }

    // Converters

    private fun PlaybackSource.toLatencyState(): LatencyState {
        return LatencyState(
            id = info.id,
            title = when (viewType) {
                SourceLatencyScreen.ViewType.Accessory -> info.topology ?: info.localizedNameWithTopology
                SourceLatencyScreen.ViewType.System -> info.localizedNameWithTopology
                SourceLatencyScreen.ViewType.TwixSource -> info.localizedName
            },
            latency = settings.latency.toInt(),
            minLatency = settings.minLatency.toInt(),
            maxLatency = settings.maxLatency.toInt()
        )
    }

    /**
     * The flag is raised on subscribe, before the service call finishes. On error, a toast is
     * shown and updateSourceList restores the displayed values from the current settings.
     * onErrorComplete then turns the error into completion, so onLatencySet still runs and the
     * flag is eventually cleared.
     */
    private fun setSourceLatency(source: PlaybackSource, latency: Long): Disposable {
        return source.settings.setLatency(latency)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isInteracting = true
            }
            .doOnComplete {
                AnalyticsManager.setLatency(latency)
            }
            .doOnError {
                this.view?.showToast(R.string.sourceSettings_latency_errorToast)
                updateSourceList()   // reset latency value
            }
            .onErrorComplete()
            .subscribe { onLatencySet(source.info.id) }
    }

    private fun onLatencySet(sourceId: UUID) {
        // Latency events are skipped until the timer ends;
        // then the flag is cleared and this source is refreshed.
        interactingDisposable?.dispose()
        interactingDisposable = null

        // Disposing the previous timer restarts the delay on every completed set. For example,
        // sets completing at 0 ms and 600 ms keep the flag raised until 1600 ms.
        interactingDisposable = Completable.timer(DELAY_INVALIDATE, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isInteracting = false

                // The source may have been removed during the delay; in that case nothing is
                // refreshed.
                val source = getSources().findById(sourceId) ?: return@subscribe
                view?.updateSource(source.toLatencyState())
            }
    }
}
