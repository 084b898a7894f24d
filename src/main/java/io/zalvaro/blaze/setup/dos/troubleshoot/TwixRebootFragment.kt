/*
 * Shows the Twix reboot step. Next behaves exactly like back by calling onClickBack, so both
 * buttons leave through the activity's back handling.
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

class TwixRebootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_twix_reboot, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // Delegating to onClickBack keeps the two buttons identical if back handling changes.
        onClickBack()
    }
}
