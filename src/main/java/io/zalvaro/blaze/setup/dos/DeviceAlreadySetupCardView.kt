/*
 * Builds the card for a device that is already set up, showing its model name, serial number and
 * product illustration, and fades the content in once the card is shown.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import io.zalvaro.blaze.databinding.FragmentSetupDeviceAlreadySetupCardBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.getthepartystarted.Device
import io.zalvaro.whatsyourflava.ModelInfo

class DeviceAlreadySetupCardView(context: Context, val device: Device) : FrameLayout(context) {
  var adapterPosition: Int = -2

  init {
    val binding = FragmentSetupDeviceAlreadySetupCardBinding.inflate(
      LayoutInflater.from(context),
      this,
      true,
    )

    val modelInfo = ModelInfo.create(device.serialNumber())
    // ModelInfo.create may give null, which leaves the name blank.
    binding.deviceName.text = modelInfo?.modelName() ?: ""
    binding.deviceId.text = device.serialNumber()
    binding.picture.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
    binding.picture.setOnClickListener { device.identify() }

    // Using the serial as transition name lets a shared-element transition match this card to
    // another view with the same name.
    binding.card.transitionName = device.serialNumber()

    binding.content.alpha = 0f
    // The content starts fully transparent, waits 400 ms, then fades in over 400 ms.
    binding.content.animate()
      .alpha(1f)
      .setDuration(400)
      .setStartDelay(400)
      .setInterpolator(DecelerateInterpolator())
      .start()
  }
}
