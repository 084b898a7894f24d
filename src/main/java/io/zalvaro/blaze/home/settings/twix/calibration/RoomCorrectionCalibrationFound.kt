/*
 * Fragment shown when an existing calibration is found, offering back, start and erase buttons
 * that each forward to the presenter. It uses the same non-overlapping fade transitions as the
 * other room-correction screens. Listeners are attached in onViewCreated, after onCreateView has
 * assigned the lateinit binding.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRoomCorrectionCalibrationFoundBinding

class RoomCorrectionCalibrationFound : Fragment() {
    private lateinit var binding: FragmentRoomCorrectionCalibrationFoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transitionInflater = TransitionInflater.from(requireContext())
        enterTransition = transitionInflater.inflateTransition(R.transition.default_fade)
        exitTransition = transitionInflater.inflateTransition(R.transition.default_fade)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here before onViewCreated reads it, or the lateinit access
        // throws.
        binding = FragmentRoomCorrectionCalibrationFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener uses a null-safe call, so taps do nothing while no presenter is available.
        binding.actionBack.setOnClickListener { presenter?.onClickBack() }
        binding.actionNext.setOnClickListener { presenter?.onCalibrationFoundClickStart() }
        binding.actionErase.setOnClickListener { presenter?.onCalibrationFoundClickErase() }
    }

    companion object {
        fun newInstance() = RoomCorrectionCalibrationFound()
    }
}
