/*
 * Shows the back of the device being troubleshot along with setup-mode instructions. Next calls
 * advance on the troubleshooter from getPacoTroubleshooter. The picture depends on
 * getTroubleshootDevice, so it is not set when no device is available.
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

class PacoEnableSetupFragment : Fragment() {

    /**
     * Filled by ButterKnife.bind in onCreateView; because it is lateinit, reading it earlier
     * throws.
     */
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_setup_mode, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no device, the image view keeps whatever the layout defines.
        val deviceType = getTroubleshootDevice() ?: return
        pictureView.showProductIllustration(deviceType, ProductIllustrationType.BACK)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        val activity = getTroubleshootingActivity() ?: return
        activity.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // Next does nothing when no Paco troubleshooter is available.
        val troubleshoot = getPacoTroubleshooter() ?: return
        troubleshoot.advance()
    }

}
