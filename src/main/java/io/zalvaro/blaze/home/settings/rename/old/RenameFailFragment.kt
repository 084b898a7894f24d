/*
 * Shows the screen for a failed rename: a fixed headline and description, an illustration of the
 * system, and a next button that returns to the player selector. The illustration comes from
 * systemInfo on the hosting RenameActivity, so this fragment only works inside that activity. A
 * system with exactly two renderers shows its front-left and front-right models in two overlapping
 * views. Any other count shows the single system model.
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
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.imaslave4u.Configuration

/**
 * Shows error feedback on a failed system rename attempt.
 */
class RenameFailFragment : Fragment() {
    // region Properties

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.product_back)
    lateinit var backProductView: ImageView

    @BindView(R.id.product_front)
    lateinit var frontProductView: ImageView

    @BindView(R.id.product)
    lateinit var productView: ImageView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    /**
     * The cast throws if the fragment is hosted by another activity, and requireActivity throws
     * when it is detached.
     */
    private val renameActivity: RenameActivity
        get() = requireActivity() as RenameActivity

    // endregion

    // region Fragment Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Load the xml
        val view = inflater.inflate(R.layout.fragment_rename_error, container, false)
        // Views must be bound here, before onViewCreated reads the bound fields.
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Render text
        titleView.setText(R.string.systemSettings_renameError_headline)
        subtitleView.setText(R.string.systemSettings_renameError_description)

        // Load product
        val systemInfo = renameActivity.systemInfo ?: return
        // Only a count of exactly two takes this branch; e.g. 1 or 3 renderers fall to the single
        // illustration.
        if (systemInfo.rendererCount == 2) {
            // If no renderer holds the role, null model info is passed to the illustration.
            val role1Info = systemInfo.rendererStatus.firstOrNull { info -> info.role == Configuration.Role.FRONT_LEFT }
            val role2Info = systemInfo.rendererStatus.firstOrNull { info -> info.role == Configuration.Role.FRONT_RIGHT }

            // Populate product views
            frontProductView.showProductIllustration(ProductIllustrationType.MAIN, role1Info?.modelInfo)
            // The front-right renderer is drawn in the back view, behind the front-left one.
            backProductView.showProductIllustration(ProductIllustrationType.MAIN, role2Info?.modelInfo)

            // Show
            productView.visibility = View.GONE
            frontProductView.visibility = View.VISIBLE
            backProductView.visibility = View.VISIBLE
        } else {
            // Populate product view
            productView.showProductIllustration(ProductIllustrationType.MAIN, systemInfo.systemModelInfo)

            // Show
            productView.visibility = View.VISIBLE
            frontProductView.visibility = View.GONE
            backProductView.visibility = View.GONE
        }
    }

    // endregion

    // region ClickUtils Callers

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // Go back to selector
        startActivity(PlayerSelectorActivity.intentFor(requireContext()).apply {
            // Clearing the top finishes the activities above an existing selector, including this
            // rename screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        requireActivity().slideXOutTransition()
    }

    // endregion
}
