/*
 * Hosts one tips screen inside a card: newInstance stores a TwixTips value in the arguments, and
 * onViewCreated places the matching child fragment into the card container. The same string serves
 * as the argument key and the child fragment tag.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentTwixTipsBinding
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen.TwixTips

class TwixTipsFragment : Fragment() {

    companion object {
        private const val TAG_TWIX_TIPS = "twixTips"

        fun newInstance(twixTips: TwixTips): TwixTipsFragment {
            return TwixTipsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_TWIX_TIPS, twixTips)
                }
            }
        }
    }

    /**
     * Read lazily from the arguments; if they are missing or hold something other than a TwixTips,
     * the audio modes tips are shown.
     */
    private val twixTips: TwixTips by lazy {
        arguments?.getSerializable(TAG_TWIX_TIPS) as? TwixTips ?: TwixTips.AudioModes
    }

    private lateinit var binding: FragmentTwixTipsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTwixTipsBinding.inflate(
            inflater,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs synchronously and tolerates an already saved state; replace discards any child
        // already in the card, including one restored after recreation.
        childFragmentManager.beginTransaction()
            .replace(binding.card.id, twixTips.getFragment(), TAG_TWIX_TIPS)
            .commitNowAllowingStateLoss()
    }
}
