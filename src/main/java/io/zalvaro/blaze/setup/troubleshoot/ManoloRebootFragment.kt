/*
 * Shows the Manolo reboot step; both buttons defer to the host's back handling, so neither one
 * advances the flow.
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

class ManoloRebootFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_reboot, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // Next reuses the back path, returning the user to the previous troubleshooting screen.
        onClickBack()
    }
}
