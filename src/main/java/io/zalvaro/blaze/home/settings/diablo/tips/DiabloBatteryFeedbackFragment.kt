/*
 * Displays the battery feedback tip, a static layout whose only behaviour is a back button.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentDiabloTipsBatteryBinding

class DiabloBatteryFeedbackFragment : Fragment() {

    private lateinit var binding: FragmentDiabloTipsBatteryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiabloTipsBatteryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes through the activity's back dispatcher, which in DiabloTipsActivity pops the
        // entry added by showTips and returns to the list; the ?. calls skip this when no activity
        // is attached.
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }
}
