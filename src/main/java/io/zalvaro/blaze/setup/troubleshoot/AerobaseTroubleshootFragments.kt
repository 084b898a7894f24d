/*
 * Supplies the Ethernet step for Aerobase troubleshooting: a fragment whose back button defers to
 * the host's back handling and whose next button reopens SetupActivity through a file-private cast
 * of the host to TroubleshootingActivity.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.SetupActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition

/**
 * Null when the fragment is detached or hosted by another activity type, so callers' safe calls
 * turn taps into no-ops.
 */
private val Fragment.troubleshootingActivity
    get() = activity as? TroubleshootingActivity

class AerobaseEthernetFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_troubleshoot_setup_aerobase_ethernet, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        troubleshootingActivity?.let {
            // CLEAR_TOP finishes activities above an existing SetupActivity instead of stacking
            // another copy.
            val intent = SetupActivity.intentFor(it, null, it.openedFromSettings)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.startActivity(intent)
            it.slideXInTransition()
        }
    }
}
