/*
 * Builds a carousel card for one Device. It inflates its layout, fills in the name, serial and
 * illustration from the serial number's model info, and then fades the content in. Once set up,
 * the card registers as the device's listener and unregisters when detached from the window;
 * listener callbacks update the ethernet badge. A tap on the setup button passes the card to the
 * constructor's callback, and a tap on the picture asks the device to identify itself.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.support.design.widget.FloatingActionButton
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.whatsyourflava.ModelInfo

import kotlin.properties.Delegates

class DeviceCardView(
  context: Context,
  val device: Device,
  private val listener: ((DeviceCardView) -> Unit)
) : FrameLayout(context), Device.Listener {

  var adapterPosition: Int = -2
  /**
   * Delegates.observable runs this block on every assignment, even false to false, so the
   * assignment in init always sets the button label. For example, one earlier attempt dims the
   * name, serial and picture to 0.4 and shows the retry label.
   */
  var alreadyTried: Boolean by Delegates.observable(false) { _, _, isReboot ->
    if (isReboot) {
      nameView.setAlpha(OPACITY_ALREADY_TRIED)
      specsView.setAlpha(OPACITY_ALREADY_TRIED)
      pictureView.setAlpha(OPACITY_ALREADY_TRIED)
      actionView.setText(R.string.setup_carousel_firstProduct_retryButton)
    } else {
      nameView.setAlpha(1f)
      specsView.setAlpha(1f)
      pictureView.setAlpha(1f)
      actionView.setText(R.string.setup_carousel_firstProduct_setupButton)
    }
  }

  @BindView(R.id.card)
  lateinit var sharedTransitionView: View
  @BindView(R.id.content)
  lateinit var contentView: View
  @BindView(R.id.picture)
  lateinit var pictureView: ImageView
  @BindView(R.id.device_name)
  lateinit var nameView: TextView
  @BindView(R.id.device_id)
  lateinit var specsView: TextView
  @BindView(R.id.ethernet_indicator)
  lateinit var ethernetIndicatorView: FloatingActionButton
  @BindView(R.id.action_setup)
  lateinit var actionView: Button

  init {
    init()
  }

  private fun init() {
    LayoutInflater
      .from(context)
      .inflate(R.layout.fragment_setup_device_card, this, true)
    ButterKnife.bind(this)

    // Without a serial number, nothing is filled in, the listener is not registered and the
    // fade-in is skipped, so the content keeps the alpha from its layout.
    if (device.serialNumber().isNullOrEmpty()) {
      DvltLog.e(TAG, "Provided device has no serial number")
      return
    }

    val modelInfo = ModelInfo.create(device.serialNumber())
    val deviceModel = modelInfo?.modelName() ?: ""
    nameView.text = deviceModel
    specsView.text = device.serialNumber()
    pictureView.showProductIllustration(modelInfo, ProductIllustrationType.MAIN)
    if (device.canIdentify()) {
      // The ripple only adds touch feedback; the picture click handler calls identify whether or
      // not this branch ran.
      pictureView.setBackgroundResource(R.drawable.ripple_black_10)
    }
    alreadyTried = device.attempts() > 0
    ethernetIndicatorView.visibility = if (device.usesEthernet()) View.VISIBLE else View.INVISIBLE
    device.registerListener(this)

    sharedTransitionView.transitionName = device.serialNumber()

    // The content is fully visible after 800 ms: a 400 ms delay plus a 400 ms fade.
    contentView.alpha = 0f
    contentView.animate()
      .alpha(1f)
      .setDuration(400)
      .setStartDelay(400)
      .setInterpolator(DecelerateInterpolator())
      .start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    device.unregisterListener(this)
  }

  @OnClick(R.id.action_setup)
  fun onClickSetup() {
    listener.invoke(this)
  }

  @OnClick(R.id.picture)
  fun onClickDevicePicture() {
    device.identify()
  }

  override fun onUsesEthernetChanged(usesEthernet: Boolean) {
    DvltLog.i(TAG, "UseEthernet for product ${device.serialNumber()} changed to " +
      "$usesEthernet")
    if (usesEthernet) {
      ethernetIndicatorView.show()
    } else {
      ethernetIndicatorView.hide()
    }
  }

  companion object {
    private const val TAG = "Io.Dvlt.Blaze.Setup.Deviceselection.DeviceCardView"
    private const val OPACITY_ALREADY_TRIED = 0.4f
  }
}
