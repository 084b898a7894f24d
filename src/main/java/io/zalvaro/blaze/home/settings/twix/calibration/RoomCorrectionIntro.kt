/*
 * Shows the room correction intro screen with fade transitions and forwards its back and start
 * buttons to the host activity's presenter. A click does nothing while the fragment is not
 * attached to a RoomCorrectionActivity, because presenter is then null.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRoomCorrectionIntroBinding

class RoomCorrectionIntro : Fragment() {
    private lateinit var binding: FragmentRoomCorrectionIntroBinding

    companion object {
        fun newInstance() = RoomCorrectionIntro()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
        // With overlap turned off, this fragment's enter fade waits until the outgoing fragment's
        // exit transition has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is assigned here so that onViewCreated can use it; reading it before
        // onCreateView runs throws.
        binding = FragmentRoomCorrectionIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener {
            presenter?.onClickBack()
        }

        binding.actionNext.setOnClickListener {
            presenter?.onIntroClickStart()
        }
    }
}
