/*
 * Shows the Twix enable-setup layout with two actions. Cancel runs the activity's back navigation.
 * Next asks the hosting TroubleshootingActivity to go back to setup, and does nothing under any
 * other host.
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

class TwixEnableSetupModeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_enable_setup, container, false)
        // Binding attaches the two @OnClick handlers below to the cancel and action_next views of
        // this layout.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.cancel)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        (activity as? TroubleshootingActivity)?.also { troubleshootingActivity ->
            troubleshootingActivity.goBackToSetup()
        }
    }
}
