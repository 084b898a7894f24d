/*
 * Shows the setup step telling the user that the device needs an update, with its product
 * illustration and a floating hint button. All view setup in onViewCreated runs only when current
 * device info is present. Without it, the picture keeps its layout default and the hint is never
 * shown. The update button asks the current setup to start the update.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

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

class UpdateNeededFragment : androidx.fragment.app.Fragment() {

  @BindView(R.id.product_layout)
  lateinit var productLayoutView: androidx.constraintlayout.widget.ConstraintLayout

  @BindView(R.id.product)
  lateinit var pictureView: ImageView

  @BindView(R.id.hint)
  lateinit var hintView: FloatingActionButton


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    enterTransition = inflateTransition(R.transition.default_fade)
    exitTransition = inflateTransition(R.transition.default_fade)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_setup_need_update, container, false)
    ButterKnife.bind(this, view)
    return view
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With null info the whole block is skipped, unlike the Ethernet screen, which still passes
    // null to the illustration helper.
    currentDeviceInfo?.also { info ->

      pictureView.showProductIllustration(ProductIllustrationType.MAIN, info)
      // Inside the block info is non-null, so hasFeature gives a plain Boolean. A bias of 0.5
      // places the hint midway between its horizontal constraints.
      if (info.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX)) {
        // Centre the hint horizontally on this device type
        productLayoutView.editConstraints {
          setHorizontalBias(R.id.hint, 0.5f)
        }
      }

      hintView.postDelayed({ hintView.show() }, 400L)
    }

  }

  @OnClick(R.id.update)
  fun onClickUpdate() {
    // Does nothing when there is no current setup.
    currentSetup?.startUpdate()
  }


  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateNeededFragment")
  }
}
