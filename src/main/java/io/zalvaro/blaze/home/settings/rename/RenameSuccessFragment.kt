/*
 * Shows the success screen of the rename flow. It reuses the device-ready layout, puts the new
 * name from RenameActivity into the description, and draws the product pictures. It uses the same
 * two-renderer rule as the failure screen, except that a single system gets the HERO illustration.
 * The order matters: injection in onCreate and binding in onCreateView both come before
 * onViewCreated reads the fields. The button returns to the player selector.
 */
package io.zalvaro.blaze.home.settings.rename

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

    private val renameActivity get() = requireActivity() as RenameActivity

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    @BindView(R.id.product)
    lateinit var productView: ImageView

    @BindView(R.id.product_front)
    lateinit var frontProductView: ImageView

    @BindView(R.id.product_back)
    lateinit var backProductView: ImageView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected before the view exists, so they are ready before any view
        // callback.
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_device_ready, container, false)
        // ButterKnife fills the view fields from fragment_setup_device_ready here; reading them
        // earlier would throw on the uninitialized lateinit fields.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.setText(R.string.systemSettings_renameSuccess_headline)
        // A null newName substitutes an empty string, so the description still formats, just
        // without a name.
        subtitleView.setText(getString(R.string.systemSettings_renameSuccess_description, renameActivity.newName ?: ""))

        // When systemInfo is null, no picture is set and layout defaults remain.
        renameActivity.systemInfo?.let {
            // Two renderers shows FRONT_LEFT in the front view and FRONT_RIGHT in the back view.
            // Either lookup may yield null, and that null is passed straight to
            // showProductIllustration.
            if (it.rendererCount == 2) {
                val status = it.rendererStatus.find { it.role == Configuration.Role.FRONT_LEFT }
                val backStatus = it.rendererStatus.find { it.role == Configuration.Role.FRONT_RIGHT }

                frontProductView.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    status?.modelInfo
                )
                backProductView.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    backStatus?.modelInfo
                )

                productView.visibility = View.GONE
                frontProductView.visibility = View.VISIBLE
                backProductView.visibility = View.VISIBLE
            } else {
                // The single-device case uses HERO here, whereas the failure screen uses MAIN for
                // the same case.
                val modelInfo = it.systemModelInfo
                productView.showProductIllustration(
                    ProductIllustrationType.HERO,
                    modelInfo
                )
                productView.visibility = View.VISIBLE
                frontProductView.visibility = View.GONE
                backProductView.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.blue_button)
    fun onClickNext() {
        val intent = PlayerSelectorActivity.intentFor(requireContext())
        // This replaces any flags intentFor set. CLEAR_TOP finishes the activities above an
        // existing PlayerSelectorActivity, so the user cannot go back into the rename flow.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // The transition is applied right after startActivity so that it animates this switch.
        requireActivity().slideXOutTransition()
    }
}
