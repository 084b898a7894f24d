/*
 * Shows how to put a Manolo device into setup mode, picking the picture from a Mode passed in the
 * arguments bundle. newInstance stores the Mode, and mode reads it lazily on first use. The
 * binding created in onCreateView is filled in onViewCreated, which must run after it. Back defers
 * to the host's back handling, and next asks TroubleshootingActivity to return to setup.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentTroubleshootSetupManoloEnableSetupBinding
import io.zalvaro.blaze.utils.ProductIcon

class ManoloSetupModeFragment : Fragment() {

    enum class Mode {
        NetworkLoss,
        Idle
    }

    companion object {
        private const val TAG_SETUP_MODE = "setup_mode"

        /**
         * Arguments survive fragment recreation, so the chosen Mode is kept across configuration
         * changes.
         */
        fun newInstance(setupMode: Mode) = ManoloSetupModeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TAG_SETUP_MODE, setupMode)
            }
        }
    }

    /**
     * A fragment built without newInstance, or given a non-Mode value, falls back to Idle and
     * shows the link picture.
     */
    private val mode: Mode by lazy { (arguments?.getSerializable(TAG_SETUP_MODE) as? Mode) ?: Mode.Idle }

    private lateinit var binding: FragmentTroubleshootSetupManoloEnableSetupBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTroubleshootSetupManoloEnableSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            title.text = ProductIcon.applyTag(
                getString(R.string.troubleshooting_manolo_setup_headline),
                ProductIcon.IconTag.LINK,
                ContextCompat.getColor(requireContext(), R.color.medium_gray),
                requireContext()
            )
            picture.setImageResource(
                when (mode) {
                    Mode.NetworkLoss -> R.drawable.device_manolo_network_loss
                    Mode.Idle -> R.drawable.device_manolo_link
                }
            )
            actionBack.setOnClickListener {
                activity?.onBackPressed()
            }
            actionNext.setOnClickListener {
                (activity as? TroubleshootingActivity)?.goBackToSetup()
            }
        }
    }
}
