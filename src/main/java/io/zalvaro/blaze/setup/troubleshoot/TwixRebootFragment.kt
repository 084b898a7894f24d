/*
 * Shows the Twix reboot screen and binds its back and next buttons through ButterKnife; both end
 * in the activity's onBackPressed.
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

class TwixRebootFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment =  inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_reboot, container, false)
        ButterKnife.bind(this, fragment)
        return fragment
    }


    @OnClick(R.id.setup_troubleshoot_back) fun onClickBack () {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.setup_twix_reboot_next_button) fun onClickNext () {
        // Next reuses the back handler, so it leaves this screen exactly as back does.
        onClickBack()
    }
}
