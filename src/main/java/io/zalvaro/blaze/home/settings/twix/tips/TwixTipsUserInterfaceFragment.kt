/*
 * Shows the product user-interface tip. A back button forwards to the activity's back-press
 * dispatcher, and links inside the description text are made tappable.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentTwixTipsUserInterfaceBinding

class TwixTipsUserInterfaceFragment : Fragment() {

    private lateinit var binding: FragmentTwixTipsUserInterfaceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTwixTipsUserInterfaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Without a LinkMovementMethod, link spans in the TextView still render but ignore taps.
        // Setting it sends touch events to those spans, so tapping a link opens its target.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
    }
}
