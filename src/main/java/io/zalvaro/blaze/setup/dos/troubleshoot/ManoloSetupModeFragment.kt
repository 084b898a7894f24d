/*
 * Shows how to put a device into setup mode, picking the picture from a Mode stored in the
 * arguments bundle. Callers build the fragment with newInstance so the mode survives fragment
 * recreation. The binding is created in onCreateView and read in onViewCreated to set the title,
 * picture and click handlers.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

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
        NetworkLoss, Idle
    }

    companion object {

        private const val TAG_SETUP_MODE = "setup_mode"

        /**
         * Stores the mode as a Serializable under TAG_SETUP_MODE; enum constants are Serializable,
         * so the value round-trips through the bundle.
         */
        fun newInstance(setupMode: Mode): ManoloSetupModeFragment {
            return ManoloSetupModeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_SETUP_MODE, setupMode)
                }
            }
        }
    }

    /**
     * Read once on first access. A missing bundle, or a value that is not a Mode, falls back to
     * Idle. For example, a fragment made with the bare constructor shows the link picture.
     */
    private val mode: Mode by lazy {
        arguments?.getSerializable(TAG_SETUP_MODE) as? Mode ?: Mode.Idle
    }

    private lateinit var binding: FragmentTroubleshootSetupManoloEnableSetupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTroubleshootSetupManoloEnableSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the headline with the LINK product icon tinted medium gray.
        binding.title.text = ProductIcon.applyTag(
            getString(R.string.troubleshooting_manolo_setup_headline), ProductIcon.IconTag.LINK,
            ContextCompat.getColor(requireContext(), R.color.medium_gray), requireContext()
        )
        val pictureRes = when (mode) {
            Mode.NetworkLoss -> R.drawable.device_manolo_network_loss
            Mode.Idle -> R.drawable.device_manolo_link
        }
        binding.picture.setImageResource(pictureRes)

        binding.actionBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.actionNext.setOnClickListener {
            // Next does nothing unless the host is a TroubleshootingActivity; otherwise it returns
            // to setup.
            val troubleshoot = (activity as? TroubleshootingActivity) ?: return@setOnClickListener
            troubleshoot.goBackToSetup()
        }
    }
}
