/*
 * Keeps the view between attach and detach. On each dismissal it sends the NightModeEnabled rating
 * event to the rating manager.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager

class NightModeInfoPresenterImp(
    private val ratingManager: RatingManager,
) : NightModeInfoPresenter {

    private var view: NightModeInfo? = null

    /**
     * This runs for every dismissal, so each separate showing sends its own event.
     */
    override fun onDismiss() {
        ratingManager.sendEvent(RatingEvent.NightModeEnabled)
    }

    /*
     * LiveCycle Management
     */
    override fun attach(view: NightModeInfo) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }
}
