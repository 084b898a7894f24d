package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow

/**
 * The update dialog as UpdateDialogPresenter drives it: it shows the card of the flow's state, and
 * closes once no update flow is presented.
 */
interface UpdateScreen {
    fun setup(state: UpdateFlow.State)
    fun dismiss()
}
