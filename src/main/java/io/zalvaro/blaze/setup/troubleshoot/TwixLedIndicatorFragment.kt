/*
 * Shows the Twix LED colour choices and sends each tap to the hosting TroubleshootingActivity,
 * which opens setup mode, a reboot screen, or returns to setup. The back button uses the
 * activity's own back handling instead.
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

class TwixLedIndicatorFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment =  inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_led_indicator, container, false)
        // Binding after inflation wires the @OnClick methods below to views in this layout;
        // without it no tap reaches them.
        ButterKnife.bind(this, fragment)
        return fragment
    }

    @OnClick(R.id.setup_troubleshoot_back) fun onClickBack () {
        requireActivity().onBackPressed()
    }

    /**
     * The loss and not-set-up-yet choices both lead to the same setup-mode screen. The as? cast
     * makes the tap do nothing if the host is not a TroubleshootingActivity.
     */
    @OnClick(R.id.setup_twix_circle_color_loss) fun onClickNetworkLoss () {
        (activity as? TroubleshootingActivity)?.showTwixSetupMode()
    }

    @OnClick(R.id.setup_twix_circle_color_not_setup_yet) fun onClickNotInSetup () {
        (activity as? TroubleshootingActivity)?.showTwixSetupMode()
    }

    @OnClick(R.id.setup_twix_circle_color_other) fun onClickOther () {
        (activity as? TroubleshootingActivity)?.showTwixReboot()
    }

    @OnClick(R.id.setup_twix_circle_color_in_setup) fun onClickInSetup () {
        (activity as? TroubleshootingActivity)?.goBackToSetup()
    }
}
