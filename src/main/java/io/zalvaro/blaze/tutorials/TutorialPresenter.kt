/*
 * Base for the tutorial presenters. It holds the attached view and looks up the group's systems
 * and playback manager from the topology on each access. For online sources it closes the tutorial
 * once that source is playing. onAttach starts that watch, subclasses fill the view in onSetupView
 * and answer onButtonClick, and onDetach drops the view and cancels every stored subscription.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.playback.base.ActiveSourceChanged
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.base.PlaybackSourceEvent
import io.zalvaro.blaze.playback.base.PlaybackSourceManager
import io.zalvaro.blaze.playback.base.StateChanged
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.System
import io.zalvaro.sourceofall.Playback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.UUID
import java.util.concurrent.TimeUnit

sealed class TutorialPresenter(
    protected val groupId: UUID,
    protected val sourceType: AudioSource,
    protected val topologyManager: BlazeTopologyManager
) {

    protected var attachedView: TutorialView? = null
        private set

    private val watchers = mutableListOf<Disposable?>()

    /**
     * Read when each event is handled, so changing it after onAttach affects the next check.
     */
    var closeWhenSourceIsPlaying = true

    /**
     * Looked up on every access; a group with no registered manager gets a new empty manager.
     */
    protected val playbackManager: PlaybackSourceManager
        get() = topologyManager.playbackManagers[groupId] ?: EmptyPlaybackSourceManagerImp()

    protected val systems: List<System>
        get() = topologyManager.groups[groupId]?.systems() ?: emptyList()

    open fun onAttach(view: TutorialView) {
        attachedView = view
        // startWith feeds the current active source in so the check runs even with no new event.
        // debounce passes only the last event of a burst, 500 ms after it. The consumer then reads
        // the current active source, not the event.
        if (sourceType.category == AudioSource.Category.ONLINE) {
            // Dismiss the tutorial once this source starts playing
            playbackManager.observeActiveSourceEvents
                .startWith(ActiveSourceChanged(playbackManager.activeSource))
                .filter { it is ActiveSourceChanged || it is StateChanged }
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PlaybackSourceEvent> {
                    val activeSource = playbackManager.activeSource
                    if (activeSource.info.sourceType == sourceType &&
                        activeSource.playback.state == Playback.State.PLAYING &&
                        closeWhenSourceIsPlaying
                    ) {
                        attachedView?.dismiss()
                    }
                })
                .apply { watchers.add(this) }
        }
    }

    open fun onDetach() {
        // With the view cleared, any callback still on its way finds no view and does nothing.
        attachedView = null
        watchers.forEach { it?.dispose() }
        watchers.clear()
    }

    open fun onSetupView(view: TutorialView) {
        /* Intentionally blank */
    }

    open fun onButtonClick(buttonId: Int) {
        /* Intentionally blank */
    }
}
