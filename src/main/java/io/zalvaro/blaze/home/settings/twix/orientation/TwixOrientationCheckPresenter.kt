/*
 * Lifecycle contract for the orientation-check popup: attach, detach and a dismiss callback.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

interface TwixOrientationCheckPresenter {
    fun attach(view: TwixOrientationCheckPopup)

    fun detach()

    fun onDismissClick()
}
