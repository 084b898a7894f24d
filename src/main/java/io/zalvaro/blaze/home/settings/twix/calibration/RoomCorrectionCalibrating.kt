/*
 * Fragment shown during calibration. It only inflates its layout and sets fade transitions, with
 * no click handlers or presenter calls, so it works purely as a waiting screen.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRoomCorrectionCalibratingBinding

class RoomCorrectionCalibrating : Fragment() {
    private lateinit var binding: FragmentRoomCorrectionCalibratingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transitionInflater = TransitionInflater.from(requireContext())
        enterTransition = transitionInflater.inflateTransition(R.transition.default_fade)
        exitTransition = transitionInflater.inflateTransition(R.transition.default_fade)
        // Overlap is disabled so the outgoing screen finishes fading out before this one fades in.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentRoomCorrectionCalibratingBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = RoomCorrectionCalibrating()
    }
}
