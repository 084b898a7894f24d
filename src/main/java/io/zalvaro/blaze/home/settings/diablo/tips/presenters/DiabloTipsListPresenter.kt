/*
 * Presenter contract for the tips list: attach and detach bracket a view, and onSelectTips reports
 * a chosen tip.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.presenters

import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListView
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView

interface DiabloTipsListPresenter {
    fun onSelectTips(tips: DiabloTipsView.DiabloTips)

    fun attach(view: DiabloTipsListView)

    fun detach()
}
