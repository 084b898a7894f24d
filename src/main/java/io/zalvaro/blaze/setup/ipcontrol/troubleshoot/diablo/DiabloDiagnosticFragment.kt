/*
 * Shows the Diablo diagnostic screen inside the troubleshooting activity and routes its buttons to
 * go back, restart scanning or open the setup instructions. The instruction buttons go through the
 * host activity, so they do nothing when the fragment has another host.
 */
package io.zalvaro.blaze.setup.ipcontrol.troubleshoot.diablo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.databinding.FragmentTroubleshootSetupDiabloDiagnosticBinding
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.troubleshoot.IPCTroubleshootingActivity
import io.zalvaro.myfavoritethings.product.ProductType

class DiabloDiagnosticFragment : Fragment() {

    private lateinit var binding: FragmentTroubleshootSetupDiabloDiagnosticBinding

    private fun getTroubleshootingActivity(): IPCTroubleshootingActivity? {
        // The as? cast yields null under any other host, which turns the instruction buttons into
        // no-ops.
        return activity as? IPCTroubleshootingActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTroubleshootSetupDiabloDiagnosticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.action1.setOnClickListener {
            goBackToScan()
        }
        // The second and third actions both lead to the same instruction screen.
        binding.action2.setOnClickListener {
            getTroubleshootingActivity()?.displayDiabloSetupInstructionScreen()
        }
        binding.action3.setOnClickListener {
            getTroubleshootingActivity()?.displayDiabloSetupInstructionScreen()
        }
    }

    private fun goBackToScan() {
        // If the fragment is detached, this returns without navigating.
        val activity = activity ?: return
        // With FLAG_ACTIVITY_CLEAR_TOP, if a setup activity is already in the task, the activities
        // above it are finished, including this one.
        val intent = IPCSetupActivity.intentFor(activity, ProductType.Family.Diablo)
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        activity.startActivity(intent)
    }
}
