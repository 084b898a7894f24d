/*
 * A screen that shows whichever of the four update-check states is passed to setup.
 */
package io.zalvaro.blaze.settings.update

interface UpdateCheckScreen {
    fun setup(state: State)

    enum class State {
        Checking, Preparing, UpToDate, PresentingUpdateFlow
    }
}
