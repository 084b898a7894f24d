/*
 * Shows the Paula LED question and turns each answer tap into a call on the shared Paula
 * troubleshooter. The in-setup answer ends it with done(). Both white-light answers report
 * NOT_SETUP. Any other answer reports UNDEFINED. Back taps go through the activity's normal back
 * handling.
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
import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot

class PaulaLedIndicatorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_led_indicator, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.led_indicator_in_setup)
    fun onClickInSetup() {
        // If the activity's troubleshooter is not a PaulaTroubleshoot, the accessor yields null
        // and the ?. call makes this tap do nothing, as in every answer handler here.
        paulaTroubleshooter?.done()
    }

    @OnClick(R.id.led_indicator_solid_white)
    fun onClickNetworkLoss() {
        paulaTroubleshooter?.ledIsInState(PaulaTroubleshoot.LedState.NOT_SETUP)
    }

    @OnClick(R.id.led_indicator_flashing_white)
    fun onClickNotInSetup() {
        paulaTroubleshooter?.ledIsInState(PaulaTroubleshoot.LedState.NOT_SETUP)
    }

    @OnClick(R.id.led_indicator_other)
    fun onClickOther() {
        paulaTroubleshooter?.ledIsInState(PaulaTroubleshoot.LedState.UNDEFINED)
    }

}
