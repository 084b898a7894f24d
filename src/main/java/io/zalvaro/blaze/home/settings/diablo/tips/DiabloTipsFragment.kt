/*
 * Shows a single tip by nesting that tip's fragment inside its card container. The tip arrives as
 * a serializable enum in the arguments set by newInstance and is read lazily, once per instance.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.databinding.FragmentDiabloTipsBinding

class DiabloTipsFragment : Fragment() {

    private lateinit var binding: FragmentDiabloTipsBinding

    /**
     * Falls back to UserInterface when the arguments are missing or hold a value of another type
     * under this key.
     */
    private val diabloTips: DiabloTipsView.DiabloTips by lazy {
        (arguments?.getSerializable(TAG_DIABLO_TIPS) as? DiabloTipsView.DiabloTips)
            ?: DiabloTipsView.DiabloTips.UserInterface
    }

    companion object {
        private const val TAG_DIABLO_TIPS = "tips"

        fun newInstance(diabloTips: DiabloTipsView.DiabloTips): DiabloTipsFragment = DiabloTipsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TAG_DIABLO_TIPS, diabloTips)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiabloTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, replacing any restored child with a fresh instance from the
        // fragment extension; commitNow applies it synchronously before onViewCreated returns.
        childFragmentManager
            .beginTransaction()
            .replace(binding.card.id, diabloTips.fragment, TAG_DIABLO_TIPS)
            .commitNowAllowingStateLoss()
    }
}
