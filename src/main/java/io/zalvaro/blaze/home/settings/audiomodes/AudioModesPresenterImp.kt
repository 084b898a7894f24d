/*
 * Keeps the night mode switch in step with the audio settings manager for one system. onAttach
 * stores the screen and watches settings changes, and onToggleNightMode sends write requests. Both
 * paths refresh the screen by re-reading the night mode state rather than by using emitted values.
 * onDetach drops the screen and both subscriptions.
 */
package io.zalvaro.blaze.home.settings.audiomodes

import io.zalvaro.blaze.R
import io.zalvaro.blaze.installation.AudioSettingsManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class AudioModesPresenterImp(

        private val audioSettingsManager: AudioSettingsManager

) : AudioModesPresenter {

    // TARGET

    private var view: AudioModesScreen? = null
    private var systemId = UUID(0, 0)

    // RX

    private var watcher: Disposable? = null
    private var task: Disposable? = null

    // LIFECYCLE

    override fun onAttach(view: AudioModesScreen, systemId: UUID) {
        this.view = view
        this.systemId = systemId
        // Changes arriving within 200 ms collapse into one refresh. doOnSubscribe pushes the
        // current state at once, so the screen does not wait for a first change.
        watcher = audioSettingsManager.observeAudioSettings
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onAudioModesChanged() }
                .subscribe { onAudioModesChanged() }
    }

    override fun onDetach() {
        this.view = null
        watcher?.dispose()
        task?.dispose()
    }

    // TOGGLE

    override fun onToggleNightMode(enabled: Boolean) {
        // Disposing the previous write means only the latest toggle can report a failure.
        task?.dispose()
        task = audioSettingsManager.setNightMode(systemId, enabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        {
                            // On failure the switch is reset to the state the manager reports.
                            // Success needs no action, because the switch already shows the
                            // requested value.
                            onAudioModesChanged()
                            view?.showToast(R.string.systemControler_nightModeFailed_stereoToast)
                        })
    }

    // UPDATE

    private fun onAudioModesChanged() {
        view?.setNightModeState(audioSettingsManager.getNightModeState(systemId))
    }

}
