/*
 * Receives a tip chosen in the list so the screen can forward it.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

interface DiabloTipsListView {

    fun requestTips(tips: DiabloTipsView.DiabloTips)
}
