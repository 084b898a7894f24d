/*
 * Shows the central ball placement tip with two toggles, wall and shelf. Each toggle swaps the
 * illustration and marks itself as activated. A back button leaves the screen, and a tutorial text
 * view is underlined and made link-clickable. Wall is selected by default each time the view is
 * created.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentTwixTipsCentralBallBinding
import io.zalvaro.tellmemore.LogTag

class TwixTipsCentralBallFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Twix.Tips.TwixTipsCentralBallFragment")
    }

    private lateinit var binding: FragmentTwixTipsCentralBallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTwixTipsCentralBallBinding.inflate(
            inflater,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigns underline as the text view's paint flags, and LinkMovementMethod lets links
        // inside its text respond to taps.
        binding.videoTutorial.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.videoTutorial.movementMethod = LinkMovementMethod.getInstance()

        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.selectWall.setOnClickListener {
            selectWall()
        }

        binding.selectShelf.setOnClickListener {
            selectShelf()
        }

        // Makes wall the initial selection, so one toggle is activated before any tap.
        selectWall()
    }

    /**
     * This method and selectWall keep exactly one of the two toggles activated and the
     * illustration in step with it.
     */
    private fun selectShelf() {
        binding.selectWall.isActivated = false
        binding.selectShelf.isActivated = true
        binding.centralBall.setImageResource(R.drawable.twix_tips_central_ball_shelf)
    }

    private fun selectWall() {
        binding.selectShelf.isActivated = false
        binding.selectWall.isActivated = true
        binding.centralBall.setImageResource(R.drawable.twix_tips_central_ball_wall)
    }
}
