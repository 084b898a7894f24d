/*
 * Shows the success screen after an update. It uses the same layout fields and enter/exit
 * transitions as the available-update screen, but with a check icon and an accept button. The
 * accept tap goes through IPCUpdateCompleteViewModel to IPCSetupManager.finishUpdate, and the
 * fragment does no navigation of its own.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R

@AndroidEntryPoint
class IPCUpdateCompleteFragment : Hilt_IPCUpdateCompleteFragment() {
    private val viewModel: IPCUpdateCompleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both overlaps disabled, the enter and return transitions wait until the other
        // screen's transition has ended. These are fragment properties, reached from inside the
        // inflater's apply block.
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
            title.text = getString(R.string.update_popupSuccess_headline)
            subtitle.text = getString(R.string.update_popupSuccess_description)

            titleIcon.apply {
                setImageResource(io.zalvaro.materialgirl.R.drawable.ico_check)
                visibility = View.VISIBLE
            }

            // Only the action button is wired here; this screen never sets up a skip footnote.
            action.apply {
                text = getString(R.string.generic_button_accept)
                setOnClickListener {
                    viewModel.onCompleteUpdateClick()
                }
            }
        }
    }
}
