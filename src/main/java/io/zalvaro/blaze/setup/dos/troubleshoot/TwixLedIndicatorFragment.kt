/*
 * Asks which LED state the Twix shows and sends each answer straight to a TroubleshootingActivity
 * screen, with no troubleshooter object in between. The in-setup answer returns to setup, both
 * white-light answers open the setup-mode step, and any other answer opens the reboot step.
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

class TwixLedIndicatorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_led_indicator, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.led_indicator_in_setup)
    fun onClickInSetup() {
        (activity as? TroubleshootingActivity)?.goBackToSetup()
    }

    /**
     * Solid white and flashing white lead to the same outcome, so both taps call
     * showTwixSetupMode.
     */
    @OnClick(R.id.led_indicator_solid_white)
    fun onClickNetworkLoss() {
        (activity as? TroubleshootingActivity)?.showTwixSetupMode()
    }

    @OnClick(R.id.led_indicator_flashing_white)
    fun onClickNotInSetup() {
        (activity as? TroubleshootingActivity)?.showTwixSetupMode()
    }

    @OnClick(R.id.led_indicator_other)
    fun onClickOther() {
        (activity as? TroubleshootingActivity)?.showTwixReboot()
    }

}
