/*
 * Shows a reboot instruction with no device-specific content; next and skip forward to the shared
 * PacoTroubleshoot as advance() and skip().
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

class PacoRebootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_reboot, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        // Unlike the other screens, this works with any host activity, but requireActivity()
        // throws IllegalStateException if the fragment is not attached.
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.btn_next)
    fun onClickNext() {
        getPacoTroubleshooter()?.advance()
    }

    @OnClick(R.id.btn_skip)
    fun onClickSkip() {
        getPacoTroubleshooter()?.skip()
    }
}
