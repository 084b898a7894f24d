/*
 * Shows an ethernet troubleshooting screen. Back defers to the host activity. Next reopens setup
 * and clears the activities above it.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition

class AerobaseEthernetFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_aerobase_ethernet, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // Next does nothing unless the host is a TroubleshootingActivity, whose openedFromSettings
        // flag is passed on to the setup intent.
        val activity = getTroubleshootingActivity() ?: return
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing SetupActivity in the
        // task instead of stacking a new one on top.
        activity.startActivity(
            SetupActivity.intentFor(activity, null, activity.openedFromSettings)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.slideXInTransition()
    }

}
