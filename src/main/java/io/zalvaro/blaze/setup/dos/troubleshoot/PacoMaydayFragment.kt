/*
 * Shows the step for a device that was not found: the main illustration plus a subtitle that names
 * the product. The retry and ethernet buttons forward to the shared PacoTroubleshoot as retry()
 * and advance(). Back and help work as on the other Paco screens, and help adds a back-stack entry
 * so back returns here.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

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
import io.zalvaro.blaze.setup.common.nameRes
import io.zalvaro.blaze.setup.common.showProductIllustration
import io.zalvaro.blaze.utils.ProductIllustrationType

class PacoMaydayFragment : Fragment() {
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_mayday, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = getTroubleshootDevice() ?: return
        // nameRes gives a string resource id for the device type, and its resolved text fills the
        // placeholder of the not-found description below.
        val product = getString(type.nameRes)
        pictureView.showProductIllustration(type, ProductIllustrationType.MAIN)
        subtitleView.text = getString(R.string.troubleshooting_paco_notFound_description, product)
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        getTroubleshootingActivity()?.onBackPressed()
    }

    @OnClick(R.id.help)
    fun onClickHelp() {
        val manager = fragmentManager ?: return
        // The four animations are, in order, enter, exit, pop-enter and pop-exit; the last two
        // play when the back stack pops PacoHelpFragment and this screen reappears in
        // R.id.container.
        manager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_slide_x_in,
                        R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in,
                        R.anim.anim_slide_x_reenter_out )
                .replace(R.id.container, PacoHelpFragment())
                .addToBackStack(PacoHelpFragment::class.java.name)
                .commit()
    }

    @OnClick(R.id.action_retry)
    fun onClickRetry() {
        getPacoTroubleshooter()?.retry()
    }

    @OnClick(R.id.action_ethernet)
    fun onClickEthernet() {
        // The ethernet button only calls advance() and does not switch screens itself; the next
        // step comes from the troubleshooter.
        getPacoTroubleshooter()?.advance()
    }
}
