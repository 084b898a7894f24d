/*
 * Troubleshooting step where the user picks the LED colour the product shows. Each choice either
 * ends troubleshooting or reports an LED state to the activity's troubleshooter, and back returns
 * to the previous screen.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.troubleshooting.ProductTroubleshoot

class LedIndicatorFragment : Fragment() {
    companion object {
        private val TAG = "Io.Dvlt.Blaze.Setup.Troubleshooting.LedIndicatorFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_troubleshoot_setup_led_indicator, container, false).apply {
                ButterKnife.bind(this@LedIndicatorFragment, this)
            }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Choosing the white LED ends troubleshooting directly instead of reporting a state.
     */
    @OnClick(R.id.led_white)
    fun onClickSetup() {
        getTroubleshootingActivity().troubleshootingDone()
    }

    @OnClick(R.id.led_blue)
    fun onClickNetworkLoss() {
        getTroubleshootingActivity().troubleshooter.ledIsInState(ProductTroubleshoot.LedState.NOT_SETUP)
    }

    @OnClick(R.id.led_amber)
    fun onClickNotInSetup() {
        getTroubleshootingActivity().troubleshooter.ledIsInState(ProductTroubleshoot.LedState.NOT_SETUP)
    }

    /**
     * Any colour not listed on the screen is reported as UNDEFINED.
     */
    @OnClick(R.id.other_led)
    fun onClickOther() {
        getTroubleshootingActivity().troubleshooter.ledIsInState(ProductTroubleshoot.LedState.UNDEFINED)
    }
}
