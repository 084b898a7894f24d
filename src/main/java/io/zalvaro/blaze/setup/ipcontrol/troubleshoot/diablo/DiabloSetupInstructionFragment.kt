/*
 * Shows the Diablo setup instructions, with Next handing off to IPC setup and Back returning to
 * the diagnostic screen.
 */
package io.zalvaro.blaze.setup.ipcontrol.troubleshoot.diablo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.databinding.FragmentTroubleshootSetupDiabloSetupBinding
import io.zalvaro.blaze.setup.ipcontrol.troubleshoot.IPCTroubleshootingActivity

class DiabloSetupInstructionFragment : Fragment() {

    private lateinit var binding: FragmentTroubleshootSetupDiabloSetupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTroubleshootSetupDiabloSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next leaves troubleshooting for setup, and the cast makes it a no-op under another host.
        binding.actionNext.setOnClickListener {
            (activity as? IPCTroubleshootingActivity)?.displayIpcSetUp()
        }
        binding.actionBack.setOnClickListener {
            // This pops the screen off the back stack to the diagnostic screen, because the
            // activity added it with a back stack entry.
            activity?.onBackPressed()
        }
    }
}
