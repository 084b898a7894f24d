/*
 * Maps each tip to a new fragment instance on every access; the exhaustive when forces a branch
 * for any added constant.
 */
@file:JvmName("DiabloTipsFragmentKt")

package io.zalvaro.blaze.home.settings.diablo.tips

import androidx.fragment.app.Fragment

internal val DiabloTipsView.DiabloTips.fragment: Fragment
    get() = when (this) {
        DiabloTipsView.DiabloTips.Adaptation -> DiabloAdaptationFragment()
        DiabloTipsView.DiabloTips.UserInterface -> DiabloUserInterfaceFragment()
        DiabloTipsView.DiabloTips.BatteryFeedback -> DiabloBatteryFeedbackFragment()
    }
