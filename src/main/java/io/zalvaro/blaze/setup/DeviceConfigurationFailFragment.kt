/*
 * Shows the screen for a failed device configuration: the product picture, a subtitle naming the
 * model, a delayed hint button, and three actions. onCreateView binds the views and onViewCreated
 * fills them. Retry calls advance on the current setup, the next-method button switches the setup
 * to its next method, and back ends the whole setup through the setup manager.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.editConstraints
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature

class DeviceConfigurationFailFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceConfigurationFailFragment")
    }

    @BindView(R.id.picture_layout)
    lateinit var pictureLayoutView: ConstraintLayout

    @BindView(R.id.picture)
    lateinit var pictureView: ImageView

    @BindView(R.id.hint)
    lateinit var hintView: FloatingActionButton

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without overlap, this fragment's enter transition waits until the previous fragment's
        // exit has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = inflateTransition(R.transition.setup_device_configuration_fail_enter)
        exitTransition = inflateTransition(R.transition.setup_device_configuration_fail_exit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binds the inflated layout to this fragment so the @BindView fields are set before
        // onViewCreated uses them.
        return inflater.inflate(R.layout.fragment_setup_configure_fail, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val info = currentDeviceInfo
        val modelName = info?.modelName()

        // With no model name the subtitle stays empty rather than showing the format string.
        subtitleView.text = modelName?.let {
            getString(R.string.setup_connectionFail_description, modelName)
        } ?: ""

        pictureView.showProductIllustration(ProductIllustrationType.MAIN, info)

        // For devices with this feature, a bias of 0.5 centres the hint between its horizontal
        // constraints inside the picture layout.
        if (
            info != null &&
            info.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX)
        ) {
            pictureLayoutView.editConstraints {
                setHorizontalBias(R.id.hint, 0.5f)
            }
        }

        // Posted on the hint view, so the button appears 400 ms later, after the view has been
        // laid out.
        hintView.postDelayed({ hintView.show() }, 400)
    }

    @OnClick(R.id.button_retry)
    fun onClickRetry() {
        // With no current setup, the retry click does nothing.
        currentSetup?.advance()
    }

    @OnClick(R.id.button_use_next_method)
    fun onClickNextMethod() {
        currentSetup?.useNextMethod()
    }

    @OnClick(R.id.back)
    fun onBackClicked() {
        // Back ends the setup instead of popping this fragment.
        setupManager?.setupDone()
    }
}
