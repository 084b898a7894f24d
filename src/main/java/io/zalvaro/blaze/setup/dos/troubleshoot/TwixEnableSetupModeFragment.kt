/*
 * Shows the Twix enable-setup-mode step. Back defers to the activity's back handling, and next
 * asks the hosting TroubleshootingActivity to return to setup.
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

class TwixEnableSetupModeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_enable_setup, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    /**
     * The as? cast turns this tap into a no-op when the host is some other activity.
     */
    @OnClick(R.id.next)
    fun onClickNext() {
        (activity as? TroubleshootingActivity)?.goBackToSetup()
    }
}
