/*
 * Shows the failure screen of the rename flow. It inflates an error layout, sets a fixed headline
 * and description, and draws either one product picture or a front and back pair, based on the
 * system info held by the hosting RenameActivity. The host must be a RenameActivity, because every
 * access casts requireActivity() to it. Tapping the button leaves the flow for the player
 * selector.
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
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.imaslave4u.Configuration

class RenameFailFragment : Fragment() {

    /**
     * This is a getter, not a stored value, so each access re-reads the current activity. It
     * throws if called while detached, and throws ClassCastException if the host is any other
     * activity type.
     */
    private val renameActivity get() = requireActivity() as RenameActivity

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rename_error, container, false)
        // Binding fills the lateinit view fields from ids in fragment_rename_error, and it must
        // run before onViewCreated reads them.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.setText(R.string.systemSettings_renameError_headline)
        subtitleView.setText(R.string.systemSettings_renameError_description)

        // When systemInfo is null nothing below runs, so the three image views keep the visibility
        // the layout gives them.
        renameActivity.systemInfo?.let {
            // Exactly two renderers selects the pair layout; a count of 0, 1 or 3 falls through to
            // the single picture. A missing FRONT_LEFT or FRONT_RIGHT role gives null modelInfo,
            // which is passed on as is.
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
                productView.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    it.systemModelInfo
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
        // Assigning flags replaces any flags intentFor set. If PlayerSelectorActivity is already
        // in the task, CLEAR_TOP finishes the activities above it, this rename activity included.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        requireActivity().slideXOutTransition()
    }
}
