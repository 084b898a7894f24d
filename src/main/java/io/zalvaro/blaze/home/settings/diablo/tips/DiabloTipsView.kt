/*
 * Contract for opening a tip; each enum constant carries the string resource that names it.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import io.zalvaro.blaze.R

interface DiabloTipsView {

    enum class DiabloTips(val nameRes: Int) {
        Adaptation(R.string.diabloTips_roomAdaptationItem),
        UserInterface(R.string.diabloTips_productUiItem),
        BatteryFeedback(R.string.diabloTips_batteryItem),
    }

    fun showTips(tips: DiabloTips)
}
