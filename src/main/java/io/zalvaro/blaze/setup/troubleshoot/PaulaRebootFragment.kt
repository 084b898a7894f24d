/*
 * Reboot instruction step of the Paula troubleshooting flow: Back defers to the activity, and Next
 * asks the current PaulaTroubleshoot to advance.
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

class PaulaRebootFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_reboot, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // Does nothing when the activity's troubleshooter is not a PaulaTroubleshoot.
        getPaulaTroubleshooter()?.advance()
    }
}
