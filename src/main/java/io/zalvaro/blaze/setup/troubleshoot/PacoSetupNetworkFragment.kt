/*
 * Shows the network-setup step of the Paco troubleshooting flow. ButterKnife binds the inflated
 * layout, then the device shared through TroubleshootingActivity chooses the illustration. The
 * bound buttons go back, push PacoHelpFragment onto the back stack, or open the system Wi-Fi
 * settings.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType

class PacoSetupNetworkFragment : Fragment() {

    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_setup_network, container, false)
        // Binding must happen before onViewCreated reads pictureView, which is lateinit and throws
        // if read unbound; it also wires the @OnClick handlers.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no device set on the activity, the picture keeps whatever the layout declares.
        getTroubleshootDevice()?.also {
            pictureView.showProductIllustration(it, ProductIllustrationType.MAIN)
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        getTroubleshootingActivity()?.onBackPressed()
    }

    @OnClick(R.id.help)
    fun onClickHelp() {
        // replace with addToBackStack lets Back pop the help screen and return here with the
        // reenter animations; if the fragment is detached, fragmentManager is null and the tap
        // does nothing.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
            ?.replace(R.id.container, PacoHelpFragment())
            ?.addToBackStack(PacoHelpFragment::class.java.name)
            ?.commit()
    }

    @OnClick(R.id.openWifiSettings)
    fun onClickOpenSettings() {
        // Opens the system Wi-Fi settings screen above the app; returning lands back on this step.
        requireActivity().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    @OnClick(R.id.blazeNotFound)
    fun onClickNotFound() {
        // Uses the same transaction as onClickHelp, so this button also opens PacoHelpFragment.
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
            ?.replace(R.id.container, PacoHelpFragment())
            ?.addToBackStack(PacoHelpFragment::class.java.name)
            ?.commit()
    }
}
