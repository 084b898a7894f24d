/*
 * Contract for the tips list presenter: attach a screen, forward selections to it, then detach.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen

interface TwixTipsListPresenter {

    fun attach(view: TwixTipsListScreen)
    fun detach()

    fun onSelectTips(tips: TwixTipsScreen.TwixTips)
}
