/*
 * Asks which LED state the Paula shows and reports the answer to the current PaulaTroubleshoot.
 * The in-setup choice finishes the step with done, while the other choices pass a LedState for the
 * troubleshooter to act on.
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
import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot

class PaulaLedIndicatorFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_led_indicator, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.ledInSetup)
    fun onClickInSetup() {
        // Seeing the setup LED needs no further diagnosis, so the step ends here.
        getPaulaTroubleshooter()?.done()
    }

    @OnClick(R.id.ledNone)
    fun onClickNetworkLoss() {
        // Both the ledNone and ledNotInSetup buttons report NOT_SETUP.
        getPaulaTroubleshooter()?.ledIsInState(PaulaTroubleshoot.LedState.NOT_SETUP)
    }

    @OnClick(R.id.ledNotInSetup)
    fun onClickNotInSetup() {
        getPaulaTroubleshooter()?.ledIsInState(PaulaTroubleshoot.LedState.NOT_SETUP)
    }

    @OnClick(R.id.ledOther)
    fun onClickOther() {
        // Any state the other buttons do not cover is reported as UNDEFINED.
        getPaulaTroubleshooter()?.ledIsInState(PaulaTroubleshoot.LedState.UNDEFINED)
    }
}
