/*
 * Shows the intro screen for the Manolo input setup, with an ethernet indicator whose visibility
 * depends on the device being set up. Next swaps this screen for the input selection screen inside
 * the card container, and back is handed to the activity's back dispatcher.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R

class ConfigureManoloIntroFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        val transition = TransitionInflater.from(requireContext())
        enterTransition = transition.inflateTransition(R.transition.default_fade)
        exitTransition = transition.inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_setup_configure_manolo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the ethernet indicator only if the device uses ethernet
        val setup = setupState
        // A missing setup, manager or device counts as not ethernet, so the indicator stays
        // hidden.
        val isEthernet = setup?.manager?.currentDevice()?.usesEthernet() ?: false
        view.findViewById<View>(R.id.ethernet_indicator).visibility =
            if (isEthernet) View.VISIBLE else View.GONE

        view.findViewById<View>(R.id.action_next_intro).setOnClickListener {
            // The transaction is added to the back stack, so pressing back on the input screen
            // returns to this intro.
            parentFragmentManager.beginTransaction()
                .replace(R.id.card, ConfigureManoloFragment())
                .addToBackStack(null)
                .commit()
        }

        view.findViewById<View>(R.id.action_back_intro).setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
