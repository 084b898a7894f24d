/*
 * Shows the audio mode tips as swipeable pages in a ViewPager2, with a paired page indicator and a
 * waves image that is cross-faded as the user drags between pages. The AudioModeTip values carry
 * the resources each page shows. The binding is created in onCreateView and must exist before
 * onViewCreated wires the pager, the scroll callback and the back button.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import io.zalvaro.blaze.databinding.FragmentTwixTipsAudioModesBinding
import io.zalvaro.materialgirl.R

class TwixTipsAudioModesFragment : Fragment() {

    /**
     * Each constant bundles one page's icon, headline and description; drawables come from the
     * imported materialgirl R class, while strings are qualified with the blaze R class.
     */
    enum class AudioModeTip(
        @DrawableRes val drawableRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) {
        Movie(
            R.drawable.ico_audio_mode_movie,
            io.zalvaro.blaze.R.string.twixTips_audioModes_headlineMovie,
            io.zalvaro.blaze.R.string.twixTips_audioModes_descriptionMovie
        ),
        Music(
            R.drawable.ico_audio_mode_music,
            io.zalvaro.blaze.R.string.twixTips_audioModes_headlineMusic,
            io.zalvaro.blaze.R.string.twixTips_audioModes_descriptionMusic
        ),
        Spatial(
            R.drawable.ico_audio_mode_spatial,
            io.zalvaro.blaze.R.string.twixTips_audioModes_headlineSpatial,
            io.zalvaro.blaze.R.string.twixTips_audioModes_descriptionSpatial
        ),
        Voice(
            R.drawable.ico_audio_mode_voice,
            io.zalvaro.blaze.R.string.twixTips_audioModes_headlineVoice,
            io.zalvaro.blaze.R.string.twixTips_audioModes_descriptionVoice
        ),
    }

    private lateinit var binding: FragmentTwixTipsAudioModesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTwixTipsAudioModesBinding.inflate(
            inflater,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.apply {
            // Keeps as many pages offscreen as there are tips (four), so every page stays attached
            // while swiping.
            offscreenPageLimit = AudioModeTip.values().size
            binding.pager.adapter = TwixTipsAudioModesAdapter()
        }

        binding.pagerIndicator.pairWithViewPager2(binding.pager)

        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // ViewPager2 reports the leftmost visible page as position and the fraction
                // scrolled past it as offset. If it equals currentItem, the user is dragging
                // forward: with currentItem 1, position 1 and offset 0.25, the fade targets page 2
                // with offset 0.75. Otherwise the user is dragging back: with currentItem 1,
                // position 0 and offset 0.75, the fade targets page 0 with offset 0.75.
                override fun onPageScrolled(position: Int, offset: Float, pixelOffset: Int) {
                    val finalPosition: Int
                    val finalOffset: Float
                    // Scrolling from the current page towards the next one: fade towards the next page
                    if (binding.pager.currentItem == position) {
                        finalPosition = position + 1
                        finalOffset = 1 - offset
                    } else {
                        finalPosition = position
                        finalOffset = offset
                    }
                    binding.wavesImageView.crossFadeTo(
                        finalPosition,
                        binding.pager.currentItem,
                        finalOffset,
                    )
                }
            },
        )

        // The safe calls skip the back action when the fragment is not attached to an activity.
        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
