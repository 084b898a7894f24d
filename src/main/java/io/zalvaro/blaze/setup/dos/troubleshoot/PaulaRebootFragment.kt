/*
 * Shows the Paula reboot step: back defers to the activity's back handling and next moves the
 * shared Paula troubleshooter on.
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

class PaulaRebootFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_paula_reboot, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // The ?. call makes this a no-op whenever the activity's troubleshooter is not a
        // PaulaTroubleshoot.
        paulaTroubleshooter?.advance()
    }
}
