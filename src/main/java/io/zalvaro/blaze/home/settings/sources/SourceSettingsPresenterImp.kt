/*
 * Builds a SourceState for one source from the topology manager's playback source and the
 * LiveIsLifeConfigManager autoswitch config, and pushes it to the screen. super.attach runs first
 * because getView, getSourceId and getPlaybackSource are read afterward. attach subscribes to two
 * streams: source removal closes the screen, and latency or config changes rebuild the whole
 * state. detach disposes both. Audio mode selection is handled by the inherited
 * AudioModeSelectorPresenterImp.
 */
package io.zalvaro.blaze.home.settings.sources

import io.zalvaro.blaze.home.controller.modes.AudioModeSelectorPresenterImp
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.installation.LiveIsLifeEvent
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.LatencyChanged
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class SourceSettingsPresenterImp(
    private val topologyManager: BlazeTopologyManager,
    private val liveIsLifeConfigManager: LiveIsLifeConfigManager,
) : AudioModeSelectorPresenterImp<SourceSettingsScreen>(topologyManager), SourceSettingsPresenter {

    /**
     * Holds the subscriptions created in attach. detach disposes and clears them, so repeated
     * attach and detach calls do not stack subscriptions.
     */
    private val watchers: MutableList<Disposable> = mutableListOf()

    override fun attach(view: SourceSettingsScreen, sourceId: UUID) {
        super.attach(view, sourceId)
        // An unknown source closes the screen and returns before any subscription is made, leaving
        // watchers empty for detach.
        val playbackSource = getPlaybackSource() ?: run {
            getView()?.dismiss()
            return
        }

        refreshSourceSettings()

        watchers.add(
            topologyManager.observeSourceEvents
                .ofType(SourceRemoved::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A SourceRemoved event dismisses the screen only once this source is gone.
                    if (getPlaybackSource() == null) {
                        getView()?.dismiss()
                    }
                }
        )

        // Config events for other sources are filtered out, so only this source's changes trigger
        // a refresh.
        val liveIsLifeConfigObservable = liveIsLifeConfigManager.observeConfigurations
            .filter { event: LiveIsLifeEvent -> event.sourceId == sourceId }

        // Only LatencyChanged and LiveIsLifeEvent pass the filter, and each one rebuilds the full
        // state on the main thread. Other playback events are ignored.
        watchers.add(
            Observable.merge(playbackSource.observePlaybackEvents, liveIsLifeConfigObservable)
                .filter { event -> event is LatencyChanged || event is LiveIsLifeEvent }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshSourceSettings()
                }
        )
    }

    override fun detach() {
        super.detach()
        watchers.run {
            forEach { it.dispose() }
            clear()
        }
    }

    override fun onToggledAutoswitch(toggled: Boolean) {
        // On error, the screen shows a toast and refreshes so that the switch returns to the
        // stored value. onErrorComplete turns the error into completion, so the bare subscribe
        // receives no error.
        liveIsLifeConfigManager.setIsAutoswitchEnabled(getSourceId(), toggled)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                getView()?.showFailedToApplyAutoswitch()
                refreshSourceSettings()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickedLatencySetting() { getView()?.showLatencySettings(getSourceId()) }

    /**
     * Returns silently when no view is attached or the source is gone.
     */
    private fun refreshSourceSettings() {
        val view = getView() ?: return
        val playbackSource = getPlaybackSource() ?: return

        // Autoswitch is considered only for HDMI sources. For OPTICAL, both autoswitch flags are
        // false but isMultiChannelCapable is true, so the activity hides the autoswitch row and
        // still shows the audio modes.
        val isAutoSwitchAvailable = if (playbackSource.info.sourceType == AudioSource.HDMI) {
            liveIsLifeConfigManager.isAutoswitchAvailable(getSourceId())
        } else { false }

        val isAutoswitchActive = if (playbackSource.info.sourceType == AudioSource.HDMI) {
            liveIsLifeConfigManager.isAutoswitchEnabled(getSourceId())
        } else { false }

        val isMultiChannelCapable = playbackSource.info.sourceType == AudioSource.HDMI ||
            playbackSource.info.sourceType == AudioSource.OPTICAL

        view.setSourceState(
            SourceState(
                sourceNameRes = playbackSource.info.sourceType.prettyNameRes,
                isLatencyAvailable = playbackSource.settings.canChangeLatency,
                latency = playbackSource.settings.latency,
                isAutoSwitchAvailable = isAutoSwitchAvailable,
                isAutoSwitchActive = isAutoswitchActive,
                isMultiChannelCapable = isMultiChannelCapable
            )
        )
    }

}
