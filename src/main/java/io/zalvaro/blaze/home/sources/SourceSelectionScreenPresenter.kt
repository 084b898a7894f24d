package io.zalvaro.blaze.home.sources

import io.zalvaro.blaze.playback.AudioSource

import java.util.UUID

/**
 * The activity calls attach in onStart and detach in onStop, so one instance can be attached again
 * after each detach.
 */
interface SourceSelectionScreenPresenter {
    /**
     * Attach the View to the Presenter
     * @param view the view to be attached
     * @param nodeId the Id of the Group on which the available sources will be listed
     */
    fun attach(view: SourceSelectionView, nodeId: UUID, category: AudioSource.Category)

    /**
     * the View is detached of the Presenter
     */
    fun detach()

    /**
     * Listener for success Selecting a Source
     * @param source which was selected
     */
    fun onSelectedSource(source: SelectableSource)

    /**
     * Listener on the settings of a Source
     * @param source which settings were selected
     */
    fun onClickSourceSettings(source: SelectableSource)

}
