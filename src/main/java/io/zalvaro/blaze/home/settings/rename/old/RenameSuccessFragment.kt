/*
 * Final screen of the rename flow, shown by RenameActivity. It reads the new name and the system
 * info from that activity. It shows the headline with the name, then one illustration or a
 * front/back pair, depending on how many renderers the system has. The views are bound in
 * onCreateView, so they can be used from onViewCreated onward. Next returns to the player
 * selector.
 */
package io.zalvaro.blaze.home.settings.rename.old

import android.content.Intent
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
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.imaslave4u.Configuration
import javax.inject.Inject

class RenameSuccessFragment : Fragment() {

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer
    @Inject
    lateinit var deviceManager: DeviceManager

    @BindView(R.id.title)
    lateinit var titleView: TextView
    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.product)
    lateinit var productView: ImageView

    @BindView(R.id.product_front)
    lateinit var frontProductView: ImageView
    @BindView(R.id.product_back)
    lateinit var backProductView: ImageView

    /**
     * requireActivity throws when the fragment is detached. The cast assumes RenameActivity is the
     * host.
     */
    private fun getRenameActivity() = requireActivity() as RenameActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_setup_device_ready, container, false)
        // This fills the lateinit view fields. Reading them before this call throws.
        ButterKnife.bind(this, inflate)
        return inflate
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        titleView.setText(R.string.systemSettings_renameSuccess_headline)
        // A null new name is formatted as an empty string.
        subtitleView.text = getString(R.string.systemSettings_renameSuccess_description, getRenameActivity().newName ?: "")
        // Without system info only the texts are set. The image visibilities stay as the layout
        // defines them.
        val systemInfo = getRenameActivity().systemInfo ?: return

        // For exactly two renderers, the FRONT_LEFT and FRONT_RIGHT nodes get separate images and
        // the single view is hidden. A missing role passes null model info.
        if (systemInfo.rendererCount == 2) {
            val frontNodeInfo = systemInfo.rendererStatus.firstOrNull { it.role == Configuration.Role.FRONT_LEFT }
            val backNodeInfo = systemInfo.rendererStatus.firstOrNull { it.role == Configuration.Role.FRONT_RIGHT }
            frontProductView.showProductIllustration(ProductIllustrationType.MAIN, frontNodeInfo?.modelInfo)
            backProductView.showProductIllustration(ProductIllustrationType.MAIN, backNodeInfo?.modelInfo)
            productView.visibility = View.GONE
            frontProductView.visibility = View.VISIBLE
            backProductView.visibility = View.VISIBLE
            return
        }

        // Any other renderer count, such as 1 or 3, shows one hero image of the whole system.
        productView.showProductIllustration(ProductIllustrationType.HERO, systemInfo.systemModelInfo)
        productView.visibility = View.VISIBLE
        frontProductView.visibility = View.GONE
        backProductView.visibility = View.GONE
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        val intent = PlayerSelectorActivity.intentFor(requireContext())
        // CLEAR_TOP finishes the activities above an existing selector in the task, so Back does
        // not return into the rename flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // Applied after startActivity so the transition affects this switch.
        requireActivity().slideXOutTransition()
    }
}
