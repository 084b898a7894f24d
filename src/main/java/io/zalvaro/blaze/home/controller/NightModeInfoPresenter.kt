/*
 * Contract for the night mode info presenter: attach a view, handle dismissal, detach the view.
 */
package io.zalvaro.blaze.home.controller

interface NightModeInfoPresenter {
    fun onDismiss()

    /*
     * LiveCycle management
     */
    fun attach(view: NightModeInfo)
    fun detach()
}
