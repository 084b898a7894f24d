/*
 * Runs the equalizer screen for one system. attach stores the view and system id, then subscribes
 * to audio-settings and topology streams that push equalizer state and a warning banner to the
 * view on the main thread. A band change sets an interacting flag that blocks audio-setting
 * refreshes until a one-second timer after the last write or release clears it and redraws. A
 * failed write shows a toast and redraws. All subscriptions go into one list, which detach
 * disposes.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.common.resources.wording.getGenericName
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class EqualizerPresenterImp(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val resourcesProvider: ResourcesProvider
) : EqualizerPresenter {

    private var view: EqualizerScreen? = null
    private var systemId: UUID = UUID(0, 0)
    private var interactingDisposable: Disposable? = null
    /**
     * While true, audio-setting events are dropped so the view is not redrawn mid-interaction; a
     * band write sets it on subscribe, and the timer or detach clears it.
     */
    private var isInteracting = false
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: EqualizerScreen, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        // Only this system's events pass, and the 200 ms debounce merges bursts into one redraw;
        // doOnSubscribe draws the current state once right away.
        audioSettingsManager.observe.filter { event -> event.systemId == systemId }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { !isInteracting }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { refreshView() }
            .subscribe { refreshView() }
            .let { watchers.add(it) }

        // Topology changes only refresh the banner, because the NotWritable banner names a device
        // taken from the topology.
        topologyManager.observe.debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { checkEqualizationEnabled() }
            .let { watchers.add(it) }
    }

    override fun detach() {
        view = null
        isInteracting = false
        interactingDisposable?.dispose()
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    override fun onEqualizerBandChange(band: EqualizerState.Band, gain: Double) {
        // The write's disposable joins watchers so that detach also cancels a pending write.
        watchers += audioSettingsManager.setEqualizer(systemId, band, gain)
            .doOnSubscribe { isInteracting = true }
            .doOnError {
                view?.showToast(R.string.equalizer_equalizerChangeFailToast)
                refreshView()
            }
            .onErrorComplete()
            .subscribe(::onEqualizerBandSet)
    }

    override fun onPresetSelect(equalizerPreset: EqualizerState.Preset) {
        val equalizationState = audioSettingsManager.equalizerStates[systemId]
        // A preset is written only when the stored status is Enabled; a missing state counts as
        // not enabled.
        if (equalizationState?.status != EqualizerState.Status.Enabled) {
            view?.showToast(R.string.equalizer_equalizerChangeFailToast)
            return
        }

        watchers += audioSettingsManager.setEqualizer(systemId, equalizerPreset)
            .doOnError {
                view?.showToast(R.string.equalizer_equalizerChangeFailToast)
                refreshView()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun onEqualizerBandReleased() {
        // Releasing a band restarts the same delay as a completed write.
        onEqualizerBandSet()
    }

    private fun refreshView() {
        view?.apply {
            // Built only when no state is stored for the system: a flat, disabled two-band default
            // with a gain range of -6 to 6.
            val disabledState by lazy {
                EqualizerState(
                    status = EqualizerState.Status.Disabled,
                    bandGains = mapOf(EqualizerState.Band.Low() to 0.0, EqualizerState.Band.High() to 0.0),
                    selectedPreset = EqualizerState.Preset.Flat,
                    maxSupportedGain = 6.0,
                    minSupportedGain = -6.0,
                    supportedGainStep = 1.0
                )
            }
            setEqualizationState(audioSettingsManager.equalizerStates[systemId] ?: disabledState)
            checkEqualizationEnabled()
        }
    }

    private fun checkEqualizationEnabled() {
        view?.apply {
            // A null status, meaning no stored state, falls to else and clears the banner.
            when (audioSettingsManager.equalizerStates[systemId]?.status) {
                EqualizerState.Status.NotWritable -> {
                    // Names the system after the generic product name of the first of its devices
                    // found in the topology; if none is found, the name is empty.
                    val systemName = topologyManager.systems[systemId]?.deviceIds.orEmpty()
                        .mapNotNull { topologyManager.devices[it] }
                        .firstOrNull()
                        ?.productType
                        ?.let { resourcesProvider.getGenericName(it) }
                        .orEmpty()
                    val warningMessage = resourcesProvider.getString(R.string.equalizer_leaderMissingBanner, systemName)

                    setWarningBanner(warningMessage)
                }
                EqualizerState.Status.Disabled -> setWarningBanner(
                    resourcesProvider.getString(R.string.equalizer_nightModeEnabledBanner)
                )
                else -> setWarningBanner(null)
            }
        }
    }

    private fun onEqualizerBandSet() {
        // Disposing the previous timer restarts the delay, so writes at 0 ms and 600 ms clear the
        // flag and refresh the view at 1600 ms.
        interactingDisposable?.dispose()
        interactingDisposable = null
        interactingDisposable = Completable
            .timer(DELAY_INVALIDATE, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isInteracting = false
                refreshView()
            }
    }

    companion object {
        private const val DELAY_INVALIDATE = 1000L
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Equalizer.EqualizerImp")
    }
}
