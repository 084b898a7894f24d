/*
 * Fragment for the room-correction success step. It fades in and out, inflates its view binding in
 * onCreateView, and wires the Next button to the presenter's success handler.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRoomCorrectionSuccessBinding

class RoomCorrectionSuccess : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentRoomCorrectionSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.default_fade)
        exitTransition = inflater.inflateTransition(R.transition.default_fade)
        // With overlap disabled, the enter fade waits for the exit fade to complete.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // It is not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentRoomCorrectionSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionNext.setOnClickListener {
            // The tap is ignored when no presenter is available.
            presenter?.onSuccessClickNext()
        }
    }

    companion object {
        fun newInstance(): RoomCorrectionSuccess = RoomCorrectionSuccess()
    }
}
