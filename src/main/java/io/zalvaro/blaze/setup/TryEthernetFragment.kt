/*
 * Shows the setup step that suggests a wired Ethernet connection for the current device.
 * ButterKnife binds the lateinit views in onCreateView, so they are usable from onViewCreated.
 * onViewCreated fills the subtitle with the model name, draws the product illustration and reveals
 * the hint button after a delay. Each click handler forwards to the current setup or the setup
 * manager, and does nothing when that object is null.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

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

class TryEthernetFragment : androidx.fragment.app.Fragment() {

  @BindView(R.id.subtitle)
  lateinit var subtitleView: TextView

  @BindView(R.id.picture)
  lateinit var pictureView: ImageView

  @BindView(R.id.picture_layout)
  lateinit var pictureLayoutView: androidx.constraintlayout.widget.ConstraintLayout

  @BindView(R.id.hint)
  lateinit var hintView: FloatingActionButton


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Disabling overlap makes this enter transition wait for the outgoing fragment's exit to
    // finish; the return flag does the same when navigating back.
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    enterTransition = inflateTransition(R.transition.setup_device_try_ethernet_enter)
    exitTransition = inflateTransition(R.transition.default_fade)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_setup_try_ethernet, container, false)
    ButterKnife.bind(this, view)
    return view
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val info = currentDeviceInfo
    val modelName = info?.modelName()
    // With no device info or no model name, the subtitle is left empty rather than showing the
    // format string unfilled.
    subtitleView.text = if (modelName != null) getString(R.string.setup_connectEthernet_description, modelName) else ""

    pictureView.showProductIllustration(ProductIllustrationType.MAIN, info)
    // Comparing with true turns a null info into false, so only a known device with this feature
    // gets the centred hint.
    if (info?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
      // Centre the hint horizontally on this device type
      pictureLayoutView.editConstraints {
        setHorizontalBias(R.id.hint, 0.5f)
      }
    }

    // The 400 ms delay lets the hint animate in after the screen appears; the runnable runs on the
    // view's UI-thread message queue.
    hintView.postDelayed({ hintView.show() }, 400L)
  }

  @OnClick(R.id.next)
  fun onClickNext() {
    currentSetup?.advance()
  }

  @OnClick(R.id.wireless_method)
  fun onClickWirelessMethod() {
    currentSetup?.useWirelessMethods()
  }

  @OnClick(R.id.help)
  fun onBackClicked() {
    setupManager?.setupDone()
  }


  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.TryEthernetFragment")
  }
}
