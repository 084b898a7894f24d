/*
 * Shows a choice of LED states and sends each button to a different troubleshooting step in the
 * host activity. Setup returns to setup. The two mode buttons open the setup-mode screen for
 * NetworkLoss or Idle. Other opens the reboot screen. Every button except back does nothing when
 * the host is not a TroubleshootingActivity.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R

class ManoloLedIndicatorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_led_indicator, container, false)
        // Without this bind, the @OnClick handlers below are never attached to the layout's
        // buttons.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_setup)
    fun onClickSetupMode() {
        val activity = activity as? TroubleshootingActivity ?: return
        activity.goBackToSetup()
    }

    @OnClick(R.id.action_network_loss)
    fun onClickNetworkLoss() {
        val activity = activity as? TroubleshootingActivity ?: return
        activity.showManoloSetupMode(ManoloSetupModeFragment.Mode.NetworkLoss)
    }

    @OnClick(R.id.action_idle)
    fun onClickIdle() {
        val activity = activity as? TroubleshootingActivity ?: return
        activity.showManoloSetupMode(ManoloSetupModeFragment.Mode.Idle)
    }

    @OnClick(R.id.action_other)
    fun onClickOther() {
        val activity = activity as? TroubleshootingActivity ?: return
        activity.showManoloReboot()
    }
}
