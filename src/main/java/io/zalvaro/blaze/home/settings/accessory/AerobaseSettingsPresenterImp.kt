/*
 * Shows the latency of the AUX playback source for one host on a settings screen, and writes
 * latency changes back to that source. attach stores the view and host id, draws the current
 * state, then redraws whenever a latency, add or remove event for that host arrives, debounced and
 * moved to the main thread. detach clears the view and disposes those event subscriptions.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.LatencyState
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.LatencyChanged
import io.zalvaro.blaze.playback.base.PlaybackSource
import io.zalvaro.blaze.playback.base.SourceAdded
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

class AerobaseSettingsPresenterImp(
        private val topologyManager: BlazeTopologyManager
) : AerobaseSettingsPresenter {
    private var view: AerobaseSettingsScreen? = null
    private var hostId: UUID = UUID(0, 0)
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: AerobaseSettingsScreen, hostId: UUID) {
        this.view = view
        this.hostId = hostId

        // Draws once at attach so the screen does not wait for the first event.
        refresh()

        val sourceEvents = topologyManager.observeSourceEvents
                .filter {
                    it is LatencyChanged || it is SourceAdded || it is SourceRemoved
                }
                .filter { it.source.info.hostId == hostId }

        // A burst of events collapses into one refresh, made after 300 ms with no new event.
        watchers += sourceEvents
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refresh() }
    }

    override fun detach() {
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun requestProductInfoScreen() {
        view?.goToProductInfoScreen()
    }

    override fun onChangeLatency(latencyOffset: Int) {
        val source = getSource() ?: return
        // The offset counts from the minimum, so minLatency 20 and offset 15 request a latency of
        // 35.
        val newLatency = source.settings.minLatency + latencyOffset
        setSourceLatency(source, newLatency)
    }

    override fun onClickResetLatency() {
        val source = getSource() ?: return
        setSourceLatency(source, source.settings.defaultLatency)
    }

    /**
     * Gathers the sources of every playback manager, keeps the AUX ones and returns the first on
     * this host. If there is none it returns null, so the callers do nothing and the view is given
     * null.
     */
    private fun getSource(): PlaybackSource? {
        val sources = ArrayList(topologyManager.getPlaybackManagers()
                .values
                .flatMap { it.availableSources })
                .filter { it.info.sourceType.category == AudioSource.Category.AUX }
        return sources.firstOrNull { it.info.hostId == hostId }
    }

    private fun refresh() {
        view?.setLatencyState(getSource()?.toLatencyState())
    }

    /**
     * Latency values are narrowed from Long to Int for the view.
     */
    private fun PlaybackSource.toLatencyState() = LatencyState(
            id = info.id,
            name = info.localizedName,
            latency = settings.latency.toInt(),
            min = settings.minLatency.toInt(),
            max = settings.maxLatency.toInt()
    )

    /**
     * On failure the view shows a toast, and refresh redraws the latency the source still holds.
     * onErrorComplete stops the error from reaching subscribe, which has no error handler.
     */
    private fun setSourceLatency(source: PlaybackSource, latency: Long): Disposable {
        return source.settings.setLatency(latency)
                .doOnComplete { AnalyticsManager.setLatency(latency) }
                .doOnError {
                    view?.showToast(R.string.sourceSettings_latency_errorToast)
                    refresh()
                }
                .onErrorComplete()
                .subscribe()
    }
}
