/*
 * Shows the physical-input tips as swipeable pages. The view binding is inflated in onCreateView
 * and then wired in onViewCreated, where the pager gets its adapter and an indicator, and the back
 * button hands control to the activity's back-press dispatcher.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentTwixTipsPhysicalInputsBinding

class TwixTipsPhysicalInputsFragment : Fragment() {

    private lateinit var binding: FragmentTwixTipsPhysicalInputsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTwixTipsPhysicalInputsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps up to two pages on each side of the current one created and laid out, so nearby
        // tips are ready before a swipe reaches them.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = TwixTipsPhysicalInputsAdapter()
        binding.pagerIndicator.pairWithViewPager2(binding.pager)

        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
