/*
 * Tells the user that an update failed. Its only action ends the setup through the setup manager,
 * and the view fades in and out with the default fade, with overlap turned off so each transition
 * waits for the other.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag

class UpdateFailedFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateFailedFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        TransitionInflater.from(requireContext()).run {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_setup_update_error, container, false).also {
        it.findViewById<View>(R.id.action_next).setOnClickListener {
            // If the setup manager is null, the click does nothing.
            setupManager?.setupDone()
        }
    }
}
