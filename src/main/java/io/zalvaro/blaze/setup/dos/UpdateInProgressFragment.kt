/*
 * Shows the update-in-progress layout with the default fade. The view has no listeners, so the
 * user cannot act here, and whatever shows the next screen replaces it.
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

class UpdateInProgressFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateInProgressFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without overlap, this screen starts fading in only after the previous screen's exit has
        // finished.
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
    ): View = inflater.inflate(R.layout.fragment_setup_update_in_progress, container, false)
}
