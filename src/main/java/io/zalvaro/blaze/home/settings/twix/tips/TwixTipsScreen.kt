/*
 * Sets the contract between the tips list and its host activity. Each enum entry pairs a string
 * resource for its label with a drawable for its icon, and the list passes the tapped entry to
 * showTips.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.R as DevialetR

interface TwixTipsScreen {

    fun showTips(twixTips: TwixTips)

    /**
     * Two icons come from the materialgirl library's resources, imported under the DevialetR
     * alias, and the rest come from this app's R.
     */
    enum class TwixTips(@StringRes val nameRes: Int, @DrawableRes val imageRes: Int) {
        AudioModes(R.string.twixTips_audioModesItem, DevialetR.drawable.ico_audio_mode_music),
        UserInterface(R.string.twixTips_productUiItem, R.drawable.ico_playpause_toggle),
        CentralBall(R.string.twixTips_centralBallItem, R.drawable.ico_twix_central_ball),
        Room(R.string.systemSettings_roomCorrectionItem, R.drawable.ico_room_correction),
        PhysicalInputs(R.string.twixTips_arcItem, DevialetR.drawable.ico_hdmi),
    }

}
