/*
 * Keeps the attached screen and group id from attach until detach, and reports the player
 * controller opening and settings closing to the rating manager as events.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager
import java.util.UUID

class PlayerControllerScreenPresenterImp(
    private val ratingManager: RatingManager
) : PlayerControllerScreenPresenter {

    private var view: PlayerControllerScreen? = null
    private var groupId: UUID = UUID(0, 0)

    override fun attach(view: PlayerControllerScreen, groupId: UUID) {
        this.view = view
        this.groupId = groupId
        ratingManager.sendEvent(RatingEvent.PlayerControllerOpened)
    }

    override fun onSettingsClosed() {
        ratingManager.sendEvent(RatingEvent.SettingsClosed)
    }

    override fun detach() {
        // Only the view is released; groupId keeps its last value.
        this.view = null
    }
}
