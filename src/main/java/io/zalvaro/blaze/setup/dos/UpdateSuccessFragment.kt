/*
 * Shows the screen reporting a successful update, with a fade in both directions. Its one button
 * is relabelled with the generic accept text and moves the setup on by calling advance on
 * currentSetup.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R

class UpdateSuccessFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setup_update_success, container, false)

        // If the layout has no action_next view, findViewById returns null and the block is
        // skipped, leaving nothing to advance the setup.
        view.findViewById<Button>(R.id.action_next)?.apply {
            setOnClickListener {
                currentSetup?.advance()
            }
            setText(R.string.generic_button_accept)
        }

        return view
    }

}
