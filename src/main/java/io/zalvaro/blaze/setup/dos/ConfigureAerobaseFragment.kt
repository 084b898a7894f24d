/*
 * Shows a fixed configuration screen with fade transitions. Its Next button calls
 * configureAsStandalone on setupState's manager, and its back button goes through the activity's
 * back dispatcher.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R

class ConfigureAerobaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, the incoming fade waits until the outgoing screen's fade has
        // finished.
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
        return inflater.inflate(R.layout.fragment_setup_configure_aerobase, container, false).apply {
            findViewById<View>(R.id.action_next).setOnClickListener {
                // The null-aware chain means the click does nothing if setupState or its manager
                // is null.
                setupState?.manager?.configureAsStandalone()
            }
            findViewById<View>(R.id.action_back).setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
