/*
 * Shows the room-correction tip as a fixed layout. Its only wiring is a back button that forwards
 * to the host activity's back-press dispatcher, and the binding set in onCreateView must exist
 * before onViewCreated reads it.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentTwixTipsRoomCorrectionBinding

class TwixTipsRoomCorrectionFragment : Fragment() {

    private lateinit var binding: FragmentTwixTipsRoomCorrectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTwixTipsRoomCorrectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is null once the fragment is detached, so the safe calls make a late click
        // do nothing.
        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
