/*
 * Shows a screen telling the user that a device's firmware is outdated, entered through a
 * shared-element transition keyed by the device serial. newInstance stores the serial and firmware
 * in the fragment arguments, and the private getters read them back. onCreate sets up the
 * shared-element animation. onCreateView binds the views and names the card after the serial, and
 * onViewCreated fills in the texts and the product picture. The two click handlers either launch
 * the external app or go back.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ExternalAppHelper
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.TransitionListener
import io.zalvaro.whatsyourflava.ModelInfo

class MigrationUnsupportedVersionFragment : Fragment() {

    @BindView(R.id.root)
    lateinit var rootLayout: ConstraintLayout
    @BindView(R.id.card)
    lateinit var cardView: CardView
    @BindView(R.id.content)
    lateinit var contentView: View
    @BindView(R.id.title)
    lateinit var titleView: TextView
    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView
    @BindView(R.id.picture)
    lateinit var pictureView: ImageView
    @BindView(R.id.action)
    lateinit var actionView: Button

    /**
     * Read from the arguments on each access, so it is null when the fragment was not created
     * through newInstance.
     */
    private val serial
        get() = arguments?.getString(TAG_SERIAL)

    private val firmware
        get() = arguments?.getString(TAG_FIRMWARE)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, this screen's transitions wait for the previous screen's
        // transitions to finish instead of running alongside them.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.migration_shared_unsupported)
            .addListener(object : TransitionListener() {
                override fun onTransitionStart(transition: Transition) {
                    // The content is hidden while the shared card moves and fades back in once it
                    // arrives; contentView is already bound because onCreateView runs before the
                    // transition starts.
                    contentView.alpha = 0f
                }
                override fun onTransitionEnd(transition: Transition) {
                    contentView.animate()
                        .alpha(1f)
                        .start()
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_migration_unsupported_version, container, false)
        ButterKnife.bind(this, root)

        // The shared-element transition pairs this card with the view on the previous screen that
        // carries the same name, here the serial; a null serial leaves the card unnamed.
        cardView.transitionName = serial

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.text = getString(R.string.migration_outdatedVersion_headline, firmware)

        // Without an attached activity or a package manager, the subtitle, button text and picture
        // keep their layout defaults.
        activity?.let {
            it.packageManager?.let { packageManager ->
                if (ExternalAppHelper.isSparkInstalled(packageManager)) {
                    subtitleView.setText(R.string.migration_outdatedVersion_openDescription)
                    actionView.setText(R.string.migration_outdatedVersion_openButton)
                } else {
                    subtitleView.setText(R.string.migration_outdatedVersion_getDescription)
                    actionView.setText(R.string.migration_outdatedVersion_getButton)
                }
                // The product illustration is derived from the serial through ModelInfo, so no
                // picture is set when the serial is missing.
                serial?.let { serial ->
                    val product = ModelInfo.create(serial)
                    pictureView.showProductIllustration(ProductIllustrationType.MAIN, product)
                }
            }
        }
    }

    @OnClick(2131361842)
    fun onClickSpark() {
        // Does nothing when the fragment is detached; otherwise starts whatever intent
        // ExternalAppHelper builds from the package manager.
        activity?.let {
            it.packageManager?.let { packageManager ->
                startActivity(ExternalAppHelper.getIntentForSpark(packageManager))
            }
        }
    }

    @OnClick(2131361852)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    companion object {
        private const val TAG_SERIAL = "serial"
        private const val TAG_FIRMWARE = "firmware"

        /**
         * Arguments are kept in a Bundle so that the fragment framework restores the serial and
         * firmware when it recreates the fragment.
         */
        fun newInstance(serial: String, firmware: String): MigrationUnsupportedVersionFragment {
            return MigrationUnsupportedVersionFragment().apply {
                this.arguments = Bundle().apply {
                    putString(TAG_SERIAL, serial)
                    putString(TAG_FIRMWARE, firmware)
                }
            }
        }
    }
}
