/*
 * Builds a card for one unconfigured device in the setup carousel, filling name, serial,
 * illustration and ethernet indicator from the device and its model info, and dimming the card
 * after a previous attempt. While attached, it listens to the device for ethernet changes. For
 * Aerobase devices it also follows topology system events, so the setup button can switch between
 * gray and highlighted styles. Tapping the button passes the card to the listener, and tapping the
 * picture asks the device to identify itself. Device and topology listening start in
 * onAttachedToWindow and end in onDetachedFromWindow.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.blaze.setup.utils.isAerobase
import io.zalvaro.blaze.setup.utils.isManolo
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.SystemEvent
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.blaze.utils.transition.editConstraints
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The listener receives the whole card on a setup click, so the caller can read both device and
 * adapterPosition from it.
 */
class DeviceSetupCardView(
    context: Context,
    val device: Device,
    private val listener: (DeviceSetupCardView) -> Unit
) : FrameLayout(context), Device.Listener {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Deviceselection.DeviceSetupCardView")
        /**
         * Alpha for the name, serial and picture when device.attempts() is above zero. The button
         * keeps full opacity.
         */
        private const val OPACITY_ALREADY_TRIED = 0.4f
    }

    @Inject
    lateinit var topologyManager: BlazeTopologyManager

    @BindView(R.id.card) lateinit var sharedTransitionView: View
    @BindView(R.id.content) lateinit var contentView: ConstraintLayout
    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.device_name) lateinit var nameView: TextView
    @BindView(R.id.device_id) lateinit var specsView: TextView
    @BindView(R.id.ethernet_indicator) lateinit var ethernetIndicatorView: FloatingActionButton
    @BindView(R.id.action_setup) lateinit var actionView: Button

    /**
     * Holds the topology subscription. It is set only for Aerobase devices and disposed on detach.
     */
    private var observer: Disposable? = null

    /**
     * Starts at -2 and is only read or written from outside this class.
     */
    var adapterPosition = -2

    /**
     * Injection must run first: init() ends with onTopologyChanged(), which reads the lateinit
     * topologyManager and would throw if it were still unset.
     */
    init {
        DaggerHolder.getSetupComponent().inject(this)
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.fragment_setup_device_setup_card, this, true)
        ButterKnife.bind(this)

        val serialNumber = device.serialNumber()
        // On a missing serial the layout stays inflated but unfilled. The button keeps its layout
        // style and no transition name is set.
        if (serialNumber.isNullOrEmpty()) {
            DvltLog.e(TAG, "Provided device has no serial number")
            return
        }

        // A null ModelInfo leaves the name empty and requests the MAIN illustration with null
        // model info.
        val modelInfo = ModelInfo.create(device.serialNumber())
        val name = modelInfo?.modelName() ?: ""
        nameView.text = name
        specsView.text = device.serialNumber()
        if (modelInfo?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
            pictureView.showProductIllustration(ProductIllustrationType.HERO, modelInfo)
        } else {
            pictureView.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
        }
        // Twix products center the ethernet indicator horizontally
        if (modelInfo?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
            contentView.editConstraints {
                setHorizontalBias(R.id.ethernet_indicator, 0.50f)
            }
        }
        if (device.usesEthernet()) {
            ethernetIndicatorView.show()
        } else {
            ethernetIndicatorView.hide()
        }

        // Example: attempts() of 1 gives opacity 0.4 and the retry label, while 0 restores opacity
        // 1.0 and the setup label.
        if (device.attempts() > 0) {
            nameView.alpha = OPACITY_ALREADY_TRIED
            specsView.alpha = OPACITY_ALREADY_TRIED
            pictureView.alpha = OPACITY_ALREADY_TRIED
            actionView.setText(R.string.setup_carousel_firstProduct_retryButton)
        } else {
            nameView.alpha = 1.0f
            specsView.alpha = 1.0f
            pictureView.alpha = 1.0f
            actionView.setText(R.string.setup_carousel_firstProduct_setupButton)
        }

        // Applies the button style once at build time, which is the only update Manolo devices
        // get, since only Aerobase devices subscribe to topology events.
        onTopologyChanged()
        // Using the serial as transition name lets a shared-element transition pair this card with
        // a view of the same name.
        sharedTransitionView.transitionName = device.serialNumber()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        device.registerListener(this)
        // Resets content to transparent on every attach, then fades it in over 400 ms after a 400
        // ms delay.
        contentView.alpha = 0f
        contentView.animate()
            .alpha(1f)
            .setDuration(400)
            .setStartDelay(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
        if (device.isAerobase() == true) {
            // Only SystemEvent items from the topology stream trigger a restyle of the button.
            observer = topologyManager.observeTopologyEvents.ofType(SystemEvent::class.java).subscribe {
                onTopologyChanged()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        device.unregisterListener(this)
        observer?.dispose()
    }

    @OnClick(R.id.action_setup)
    fun onClickSetup() {
        listener.invoke(this)
    }

    @OnClick(R.id.picture)
    fun onClickDevicePicture() {
        device.identify()
    }

    /**
     * Network presence changes leave the card unchanged.
     */
    override fun onIsOnNetworkChanged() {
    }

    override fun onUsesEthernetChanged(usesEthernet: Boolean) {
        DvltLog.i(TAG, "UseEthernet for product ${device.serialNumber()} changed to $usesEthernet")
        if (usesEthernet) {
            ethernetIndicatorView.show()
        } else {
            ethernetIndicatorView.hide()
        }
    }

    private fun onTopologyChanged() {
        // Example: an Aerobase or Manolo device with no systems yet gets a gray ripple and medium
        // gray text. Once systems is non-empty, or for any other device, it gets the juniper light
        // ripple and white text.
        if ((device.isAerobase() == true || device.isManolo() == true) && topologyManager.systems.isEmpty()) {
            actionView.background = ResourcesCompat.getDrawable(actionView.resources, R.drawable.ripple_gray_button, null)
            actionView.setTextColor(ResourcesCompat.getColor(actionView.resources, R.color.medium_gray, null))
        } else {
            actionView.background = ResourcesCompat.getDrawable(actionView.resources, R.drawable.ripple_juniper_light_button, null)
            actionView.setTextColor(ResourcesCompat.getColor(actionView.resources, android.R.color.white, null))
        }
    }
}
