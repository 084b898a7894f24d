/*
 * Shows the step that asks whether the device is playing sound: it inflates its layout, binds
 * views with ButterKnife and, once the view exists, shows the device's main illustration. The yes
 * and no buttons pass the user's answer to the shared PacoTroubleshoot through playingSound. Back
 * delegates to the hosting TroubleshootingActivity. Help pushes PacoHelpFragment onto the back
 * stack so that back returns here.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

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
import io.zalvaro.blaze.setup.common.showProductIllustration
import io.zalvaro.blaze.utils.ProductIllustrationType

class PacoIsPlayingFragment : Fragment() {
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_is_playing, container, false)
        // Binding here, before onViewCreated runs, fills pictureView; reading the lateinit field
        // before this throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no device type set on TroubleshootingActivity, the picture keeps whatever the
        // layout defines.
        val type = getTroubleshootDevice() ?: return
        pictureView.showProductIllustration(type, ProductIllustrationType.MAIN)
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        getTroubleshootingActivity()?.onBackPressed()
    }


    @OnClick(R.id.help)
    fun onClickHelp() {
        // fragmentManager is null once the fragment is detached, so a late click does nothing.
        val manager = fragmentManager ?: return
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

    @OnClick(R.id.btn_yes)
    fun onClickYes() {
        // Both answer buttons do nothing when the current troubleshooter is null or is not a
        // PacoTroubleshoot.
        getPacoTroubleshooter()?.playingSound(true)
    }

    @OnClick(R.id.btn_no)
    fun onClickNo() {
        getPacoTroubleshooter()?.playingSound(false)
    }
}
