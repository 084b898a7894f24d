/*
 * Maps each TwixTips value to a new instance of the fragment that shows those tips.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import androidx.fragment.app.Fragment
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen.TwixTips

internal fun TwixTips.getFragment(): Fragment {
    // Kotlin requires this when expression to be exhaustive, so any new TwixTips value needs its
    // own branch here.
    return when (this) {
        TwixTips.AudioModes -> TwixTipsAudioModesFragment()
        TwixTips.UserInterface -> TwixTipsUserInterfaceFragment()
        TwixTips.CentralBall -> TwixTipsCentralBallFragment()
        TwixTips.Room -> TwixTipsRoomCorrectionFragment()
        TwixTips.PhysicalInputs -> TwixTipsPhysicalInputsFragment()
    }
}
