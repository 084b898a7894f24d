/*
 * Channel-selection screen for the current device during setup. It supplies the device info and
 * forwards Back and the chosen role to the current setup; both calls are skipped when that setup
 * is null. The enter and exit transitions are set in onCreate so they are in place before the
 * fragment is shown. The two selection buttons pop in one after the other with an overshoot.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator

import io.zalvaro.blaze.R
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.whatsyourflava.ModelInfo

class ConfigureChannelFragment : ChannelSelectionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.setup_device_channel_enter)
        exitTransition = inflateTransition(R.transition.setup_device_channel_exit)
    }

    override val modelInfo: ModelInfo
        get() = getCurrentDeviceInfo()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scales the left button down to zero after super has set the icons. It grows over 300 ms
        // starting 700 ms in, and the right button starts at 900 ms, so they finish at 1000 ms and
        // 1200 ms.
        actionSelectLeftView.scaleX = 0f
        actionSelectLeftView.scaleY = 0f

        actionSelectLeftView.animate()
                .setStartDelay(700)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .start()

        actionSelectRightView.scaleX = 0f
        actionSelectRightView.scaleY = 0f

        actionSelectRightView.animate()
                .setStartDelay(900)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .start()
    }

    override fun onGoBack() {
        getCurrentSetup()?.back()
    }

    override fun onSubmit(role: Configuration.Role) {
        getCurrentSetup()?.setRole(role)
    }
}
