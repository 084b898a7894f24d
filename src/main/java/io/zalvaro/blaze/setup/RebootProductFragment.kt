/*
 * Troubleshooting step asking the user to reboot the product; its logic is limited to the back and
 * next handlers.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R

class RebootProductFragment : Fragment() {
    companion object {
        private val TAG = "Io.Dvlt.Blaze.Setup.Troubleshooting.RebootProductFragment"
    }

    @BindView(R.id.subtitle) lateinit var subtitleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_troubleshoot_setup_reboot, container, false).apply {
                ButterKnife.bind(this@RebootProductFragment, this)
            }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // Next calls advance on the troubleshooter, whereas the setup-mode and white-LED screens
        // call troubleshootingDone.
        getTroubleshootingActivity().troubleshooter.advance()
    }
}
