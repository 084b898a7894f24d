/*
 * Shows one unconfigured device found during setup as a card with its model name, serial, product
 * illustration and a setup button. Tapping the button hands this card to the listener, and tapping
 * the picture calls device.identify(). The card is filled once at construction from the device's
 * serial; a device without a serial is only logged and the card stays blank. While attached, the
 * card listens to the device and, for devices where isAerobase() is true, to topology SystemEvents
 * that restyle the setup button. Both are released on detach.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupDeviceSetupCardBinding
import io.zalvaro.blaze.setup.dos.utils.isAerobase
import io.zalvaro.blaze.setup.dos.utils.isManolo
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.lightmyfire.core.topology.SystemEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class DeviceSetupCardView(
    context: Context,
    val device: Device,
    private val listener: (DeviceSetupCardView) -> Unit,
) : Hilt_DeviceSetupCardView(context), Device.Listener {

    companion object {
        /**
         * Applied to the name, serial and picture once the device has at least one earlier setup
         * attempt.
         */
        private const val OPACITY_ALREADY_TRIED = 0.4f
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Deviceselection.DeviceSetupCardView")
    }

    @Inject lateinit var topologyManager: TopologyManager

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child. It is declared
     * before init, so it exists when init fills it.
     */
    val binding = FragmentSetupDeviceSetupCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only on attach for Aerobase devices and disposed on detach.
     */
    private var observer: Disposable? = null

    var adapterPosition = -2

    init {
        // The listener receives the card itself, so it can read both the device and
        // adapterPosition.
        binding.actionSetup.setOnClickListener { listener.invoke(this) }
        binding.picture.setOnClickListener { device.identify() }

        // A null or empty serial skips to the run block, which leaves the texts, illustration and
        // transition name unset.
        device.serialNumber()?.takeIf { it.isNotEmpty() }?.let { serialNumber ->
            val modelInfo = ModelInfo.create(device.serialNumber())

            binding.deviceName.text = modelInfo?.modelName() ?: ""
            binding.deviceId.text = device.serialNumber()

            // Twix models get the HERO illustration. All other models, including a null modelInfo,
            // get MAIN.
            if (modelInfo?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
                binding.picture.showProductIllustration(ProductIllustrationType.HERO, modelInfo)
            } else {
                binding.picture.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
            }

            // With attempts() 1 the card is drawn at 0.4 opacity with the retry label; with 0 it
            // is fully opaque with the setup label. Both branches set every value.
            if (device.attempts() > 0) {
                binding.deviceName.alpha = OPACITY_ALREADY_TRIED
                binding.deviceId.alpha = OPACITY_ALREADY_TRIED
                binding.picture.alpha = OPACITY_ALREADY_TRIED
                binding.actionSetup.setText(R.string.setup_carousel_firstProduct_retryButton)
            } else {
                binding.deviceName.alpha = 1f
                binding.deviceId.alpha = 1f
                binding.picture.alpha = 1f
                binding.actionSetup.setText(R.string.setup_carousel_firstProduct_setupButton)
            }

            // Styles the button once up front, before any topology event can arrive.
            onTopologyChanged()

            // Keys the card's transition name to the device serial.
            binding.card.transitionName = device.serialNumber()
        } ?: run {
            DvltLog.e(TAG, "Provided device has no serial number")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregisterListener in onDetachedFromWindow.
        device.registerListener(this)

        // Content fades from 0 to 1 over 400 ms, after a 400 ms delay, on every attach.
        binding.content.apply {
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(400)
                .setStartDelay(400)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        // A null result counts as false. Manolo devices get their button style only from
        // construction.
        if (device.isAerobase() == true) {
            observer = topologyManager.observe
                .ofType(SystemEvent::class.java)
                .subscribe { onTopologyChanged() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        device.unregisterListener(this)
        observer?.let { it.dispose() }
    }

    /**
     * Network changes leave the card unchanged.
     */
    override fun onIsOnNetworkChanged() {
    }

    override fun onUsesEthernetChanged(usesEthernet: Boolean) {
        DvltLog.i(TAG, "UseEthernet for product ${device.serialNumber()} changed to $usesEthernet")
    }

    /**
     * Aerobase or Manolo devices with no configured systems get a gray button with medium gray
     * text. Every other case gets a tinted button with white text.
     */
    private fun onTopologyChanged() = with(binding.actionSetup) {
        if ((device.isAerobase() == true || device.isManolo() == true) && topologyManager.configuredSystems.isEmpty()) {
            setBackground(ResourcesCompat.getDrawable(resources, R.drawable.ripple_gray_button, null))
            setTextColor(ResourcesCompat.getColor(resources, R.color.medium_gray, null))
        } else {
            setBackground(ResourcesCompat.getDrawable(resources, R.drawable.ripple_tinted_button, null))
            setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
        }
    }
}
