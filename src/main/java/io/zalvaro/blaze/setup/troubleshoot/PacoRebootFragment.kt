/*
 * Shows a reboot instruction with back, next and skip buttons. Binding here only wires up the
 * click handlers, since no views are held. The next and skip buttons forward to the
 * troubleshooter's advance and skip.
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

class PacoRebootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_reboot, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        // This uses requireActivity rather than the troubleshooting activity, so a click while the
        // fragment is detached throws instead of being ignored.
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        pacoTroubleshooter?.advance()
    }

    @OnClick(R.id.action_skip)
    fun onClickSkip() {
        pacoTroubleshooter?.skip()
    }
}
