/*
 * Fragment for the failure screen, offering retry and skip, each forwarded to the presenter when
 * one is present. It does not read the error itself. It only inflates the layout, applies fade
 * transitions without overlap and wires the two buttons.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRoomCorrectionErrorBinding

class RoomCorrectionError : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier, such as from onCreate, would throw.
     */
    private lateinit var binding: FragmentRoomCorrectionErrorBinding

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
        binding = FragmentRoomCorrectionErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers are set on each view creation, so a recreated view gets fresh listeners.
        binding.actionRetry.setOnClickListener { presenter?.onErrorClickRetry() }
        binding.actionSkip.setOnClickListener{ presenter?.onErrorClickSkip() }
    }

    companion object {
        fun newInstance() = RoomCorrectionError()
    }
}
