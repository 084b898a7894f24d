/*
 * Offers wired Ethernet during Paco setup troubleshooting. The view shows the shared device's
 * illustration and a subtitle naming it. The buttons go back, open PacoHelpFragment, or tell the
 * current PacoTroubleshoot to switch to Ethernet or retry wireless.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType

class PacoTryEthernetFragment : Fragment() {

    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_try_ethernet, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picture and subtitle are filled only when a device is set; otherwise the layout's
        // defaults stay.
        getTroubleshootDevice()?.also { device ->
            val deviceString = getString(device.nameRes)

            pictureView.showProductIllustration(device, ProductIllustrationType.MAIN)
            // The device's localized name is formatted into the description string's placeholder.
            subtitleView.text = getString(R.string.troubleshooting_paco_ethernet_description, deviceString)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        getTroubleshootingActivity()?.onBackPressed()
    }

    @OnClick(R.id.help)
    fun onClickHelp() {
        // Back pops this help screen and returns here; with a detached fragment the null
        // fragmentManager makes the tap a no-op.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
            ?.replace(R.id.container, PacoHelpFragment())
            ?.addToBackStack(PacoHelpFragment::class.java.name)
            ?.commit()
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // Hands control to the troubleshooter; if the activity holds another troubleshooter type,
        // the tap does nothing.
        getPacoTroubleshooter()?.useEthernet()
    }

    @OnClick(R.id.retryWireless)
    fun onClickRetryWireless() {
        // Asks the troubleshooter to try the wireless path again instead of Ethernet.
        getPacoTroubleshooter()?.retry()
    }
}
