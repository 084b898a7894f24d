/*
 * Keeps the attached screen and passes each selected tip to it; any selection made after detach
 * and before the next attach is silently ignored.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen

class TwixTipsListPresenterImp : TwixTipsListPresenter {

    private var view: TwixTipsListScreen? = null

    override fun onSelectTips(tips: TwixTipsScreen.TwixTips) {
        view?.requestTips(tips)
    }

    override fun attach(view: TwixTipsListScreen) {
        this.view = view
    }

    override fun detach() {
        view = null
    }
}
