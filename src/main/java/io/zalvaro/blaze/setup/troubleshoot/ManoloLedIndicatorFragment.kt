/*
 * Lets the user pick the LED pattern shown by the Manolo device and routes each choice through the
 * host TroubleshootingActivity. Setup mode returns to setup, connection loss and idle open the
 * setup-mode screen with the matching Mode, and repeated blinks open the reboot screen. If the
 * host is another activity type, every LED tap does nothing.
 */
package io.zalvaro.blaze.setup.troubleshoot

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
    ): View? {
        val root = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_led_indicator, container, false)
        // Binding before returning the root is what attaches the @OnClick handlers below.
        ButterKnife.bind(this, root)
        return root
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.led_setup_mode)
    fun onClickSetupMode() {
        (activity as? TroubleshootingActivity)?.goBackToSetup()
    }

    @OnClick(R.id.led_connection_loss)
    fun onClickNetworkLoss() {
        (activity as? TroubleshootingActivity)?.showManoloSetupMode(ManoloSetupModeFragment.Mode.NetworkLoss)
    }

    @OnClick(R.id.led_idle)
    fun onClickIdle() {
        (activity as? TroubleshootingActivity)?.showManoloSetupMode(ManoloSetupModeFragment.Mode.Idle)
    }

    @OnClick(R.id.led_repeated_blinks)
    fun onClickOther() {
        (activity as? TroubleshootingActivity)?.let { it.showManoloReboot() }
    }
}
