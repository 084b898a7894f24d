/*
 * Connects the shared channel picker to currentSetup. Back and submit are forwarded to it, the
 * model comes from currentDeviceInfo, and both channel icons pop in from zero scale with an
 * overshoot, the right one starting 200 ms after the left.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.animation.OvershootInterpolator

import io.zalvaro.blaze.R
import io.zalvaro.imaslave4u.Configuration.Role
import io.zalvaro.whatsyourflava.ModelInfo

class ConfigureChannelFragment : ChannelSelectionFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, the channel enter transition waits for the previous screen's exit
        // transition to finish.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.setup_device_channel_enter)
            exitTransition = inflateTransition(R.transition.setup_device_channel_exit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionSelectLeftChannel.apply {
            // Scale is set to zero before animating so the icon stays invisible until its delay
            // elapses: the left icon grows from 700 to 1000 ms and the right one from 900 to 1200
            // ms.
            scaleX = 0f
            scaleY = 0f

            animate()
                .setStartDelay(700)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .start()
        }
        binding.actionSelectRightChannel.apply {
            scaleX = 0f
            scaleY = 0f

            animate()
                .setStartDelay(900)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator())
                .scaleX(1f)
                .scaleY(1f)
                .start()
        }
    }

    override fun onGoBack() {
        currentSetup?.back()
    }

    override fun onSubmit(role: Role) {
        currentSetup?.setRole(role)
    }

    /**
     * Read by the base onViewCreated, so currentDeviceInfo must already be set when the view is
     * created.
     */
    override val modelInfo: ModelInfo?
        get() = currentDeviceInfo
}
