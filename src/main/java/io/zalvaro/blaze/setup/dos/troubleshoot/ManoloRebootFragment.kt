/*
 * Shows a reboot instruction screen that both back and next leave through the host activity's back
 * handling.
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

class ManoloRebootFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_manolo_reboot, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // Next has no step of its own and calls onBackPressed exactly as back does.
        onClickBack()
    }

}
