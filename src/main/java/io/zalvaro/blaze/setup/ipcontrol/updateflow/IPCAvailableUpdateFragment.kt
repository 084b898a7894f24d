/*
 * Shows the screen that offers a device update during IP control setup, filling the title,
 * subtitle, icon and action views with update text. Taps go to IPCAvailableUpdateViewModel, which
 * calls IPCSetupManager, and the fragment never navigates by itself. The skip option appears only
 * when the manager's current state marks the update as skippable.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R

@AndroidEntryPoint
class IPCAvailableUpdateFragment : Hilt_IPCAvailableUpdateFragment() {
    private val viewModel: IPCAvailableUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside apply, allowEnterTransitionOverlap, enterTransition and the other properties
        // belong to the fragment, since the inflater supplies only inflateTransition. Turning
        // overlap off makes this screen wait for the previous transition to finish.
        TransitionInflater.from(requireContext()).apply {
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            enterTransition = inflateTransition(R.transition.setup_device_update_flow_enter)
            exitTransition = inflateTransition(R.transition.setup_device_update_flow_exit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            title.text = getString(R.string.update_popup_headline)
            subtitle.text = getString(R.string.update_popup_description)

            titleIcon.apply {
                setImageResource(io.zalvaro.materialgirl.R.drawable.ico_update)
                visibility = View.VISIBLE
            }

            action.apply {
                text = getString(R.string.update_popup_startButton)
                setOnClickListener {
                    viewModel.onStartUpdateClick()
                }
            }

            // This is checked once, when the view is built, so a later state change neither shows
            // nor hides the footnote. When the update is not skippable, the footnote is left as
            // the layout defines it.
            if (viewModel.isUpdateSkippable()) footnote.apply {
                text = getString(R.string.generic_button_skip)
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.onSkipUpdateClick()
                }
            }
        }
    }
}
