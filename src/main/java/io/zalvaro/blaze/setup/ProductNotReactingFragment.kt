/*
 * Setup screen for a product that does not react: it fades in and out without overlapping
 * transitions, shows the current device's illustration, and switches its texts when the device has
 * either of two features. The select-another button ends setup through the setup manager, and the
 * back button hands control to the host activity's back handling.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature

class ProductNotReactingFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ProductNotReactingFragment")
    }

    @BindView(R.id.action_select_another) lateinit var actionSelectAnotherView: Button
    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.title) lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, the fade-out of the previous screen finishes before this fade-in
        // starts, and the same holds on return.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.default_fade)
        exitTransition = inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_product_not_reacting, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getCurrentDeviceInfo() returns null, none of this runs and the views keep whatever
        // the layout sets.
        getCurrentDeviceInfo()?.let { modelInfo ->
            pictureView.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
            // Either feature alone is enough to swap in the alternate headline, description and
            // button label; other models keep the layout's texts.
            if (modelInfo.hasFeature(Feature.Type.PACO_DEVICE_IS_PACO)
                || modelInfo.hasFeature(Feature.Type.PACO_V3_DEVICE_IS_PACO_V3)) {
                titleView.setText(R.string.troubleshooting_associationNotReacting_headline)
                subtitleView.setText(R.string.troubleshooting_associationNotReacting_description)
                actionSelectAnotherView.setText(R.string.troubleshooting_associationNotReacting_button)
            }
        }
    }

    @OnClick(R.id.action_select_another)
    fun onClickSelectAnother() {
        // If getSetupManager() returns null, the click has no effect.
        getSetupManager()?.setupDone()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }
}
