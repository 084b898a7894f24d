/*
 * Asks the user whether the device is playing sound and passes the yes or no answer to the
 * troubleshooter through playingSound. The help button pushes the help screen into the same
 * container and adds it to the back stack, so pressing back returns to this screen. The back
 * button is delegated to the troubleshooting activity.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.os.Bundle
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

class PacoIsPlayingFragment : Fragment() {
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_is_playing, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no device, the picture keeps the layout's default.
        val device = troubleshootDevice ?: return
        pictureView.showProductIllustration(device, ProductIllustrationType.MAIN)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        troubleshootingActivity?.onBackPressed()
    }

    @OnClick(R.id.action_help)
    fun onClickHelp() {
        // The four animations cover entering and leaving, both on push and on back-stack pop.
        // Because the chain is null-safe, the click does nothing when there is no fragment
        // manager, for example after the fragment has been detached.
        fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out
            )
            ?.replace(R.id.container, PacoHelpFragment())
            ?.addToBackStack(PacoHelpFragment::class.java.name)
            ?.commit()
    }

    @OnClick(R.id.action_yes)
    fun onClickYes() {
        pacoTroubleshooter?.playingSound(true)
    }

    @OnClick(R.id.action_no)
    fun onClickNo() {
        pacoTroubleshooter?.playingSound(false)
    }
}
