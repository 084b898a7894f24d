/*
 * Shows the last screen of a stereo pairing flow and draws each paired host's product picture into
 * one of two image slots. Once the view exists, it reads host ids from the pairing activity's
 * current step. It does this only when that step is a Success. Each host's role decides which slot
 * gets its illustration. Tapping next hands control back to the activity through complete().
 */
package io.zalvaro.blaze.home.settings.stereo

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
import io.zalvaro.blaze.topology.modelInfoOfHost
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.tellmemore.LogTag

class PairingSuccessFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.PairingSuccessFragment")
    }

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.product_front)
    lateinit var frontProductView: ImageView

    @BindView(R.id.product_back)
    lateinit var backProductView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_system_settings_pairing_ready, container, false)
        // Binding has to happen here, before onViewCreated reads the lateinit views, or accessing
        // them throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any step other than Success returns at once, leaving both image views with whatever the
        // layout defines.
        val hostIds = (pairingActivity.pairingStep as? PairingActivity.PairingStep.Success ?: return).hostIds
        hostIds.forEach {
            val modelInfo = pairingActivity.topologyManager.modelInfoOfHost(it)
            val role = pairingActivity.imaSlave4UManager.roleOfHost(it)

            // FRONT_LEFT fills the front image and FRONT_RIGHT the back one, and other roles are
            // drawn nowhere; if two hosts report the same role, the later host in the list
            // overwrites the earlier illustration.
            when (role) {
                Configuration.Role.FRONT_LEFT -> frontProductView.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
                Configuration.Role.FRONT_RIGHT -> backProductView.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
                else -> Unit
            }
        }
    }

    @OnClick(R.id.action_next)
    internal fun onClickNext() {
        pairingActivity.complete()
    }
}
