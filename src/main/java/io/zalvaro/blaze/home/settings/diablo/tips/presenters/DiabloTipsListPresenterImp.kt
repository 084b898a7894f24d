/*
 * Relays a selected tip to the attached view; after detach and before the next attach there is no
 * view, so selections are dropped.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.presenters

import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListView
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView

class DiabloTipsListPresenterImp : DiabloTipsListPresenter {

    private var view: DiabloTipsListView? = null

    override fun onSelectTips(tips: DiabloTipsView.DiabloTips) {
        view?.requestTips(tips)
    }

    override fun attach(view: DiabloTipsListView){
        this.view = view
    }

    override fun detach() {
        this.view = null
    }
}
