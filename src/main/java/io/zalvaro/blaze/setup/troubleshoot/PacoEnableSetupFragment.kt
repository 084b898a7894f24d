/*
 * Shows the Paco setup-mode step, filling the ButterKnife-bound picture with the back illustration
 * of troubleshootDevice once the view exists. Back goes through the host's back handling and next
 * calls advance on pacoTroubleshooter, each skipped when its target is null.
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

class PacoEnableSetupFragment : Fragment() {

    /**
     * Set by ButterKnife.bind in onCreateView, before onViewCreated reads it.
     */
    @BindView(R.id.picture) lateinit var pictureView: ImageView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_troubleshoot_setup_paco_setup_mode, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no device the picture keeps whatever the layout defines.
        troubleshootDevice?.let {
            pictureView.showProductIllustration(it, ProductIllustrationType.BACK)
        }
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        troubleshootingActivity?.onBackPressed()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        pacoTroubleshooter?.advance()
    }
}
