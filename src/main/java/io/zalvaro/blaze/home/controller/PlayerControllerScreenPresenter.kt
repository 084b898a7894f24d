/*
 * Binds a screen presenter to a group id, unbinds it, and reports settings closing.
 */
package io.zalvaro.blaze.home.controller

import java.util.UUID

interface PlayerControllerScreenPresenter {
    fun attach(view: PlayerControllerScreen, groupId: UUID)
    fun detach()

    fun onSettingsClosed()
}
