/*
 * Shows a card for a device that is already set up. It inflates its layout into itself, fills the
 * model name, serial number and picture, and fades the content in. The serial number is used as
 * the shared transition name so matching views can animate into this card. Tapping the picture
 * asks the device to identify itself.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.getthepartystarted.Device
import io.zalvaro.whatsyourflava.ModelInfo

class DeviceAlreadySetupCardView(context: Context, val device: Device) : FrameLayout(context) {

    /**
     * Starts at -2; nothing in this class changes it.
     */
    var adapterPosition = -2

    @BindView(R.id.card)
    lateinit var sharedTransitionView: View

    @BindView(R.id.device_id)
    lateinit var idView: TextView

    @BindView(R.id.device_name)
    lateinit var nameView: TextView

    @BindView(R.id.picture)
    lateinit var imageView: ImageView

    @BindView(R.id.content)
    lateinit var contentView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_setup_device_already_setup_card, this, true)
        // Must follow the inflate, because the @BindView fields are looked up among the inflated
        // children; using them unbound would throw on the lateinit access.
        ButterKnife.bind(this)

        // ModelInfo can be null here, which leaves the name empty and passes null to the
        // illustration.
        ModelInfo.create(device.serialNumber()).let {
            nameView.text = it?.modelName() ?: ""
            idView.text = device.serialNumber()
            imageView.showProductIllustration(ProductIllustrationType.MAIN, it)
        }

        sharedTransitionView.transitionName = device.serialNumber()

        // Content starts invisible and fades to full opacity over 400 ms after a 400 ms delay, so
        // it is fully shown about 800 ms after creation.
        contentView.alpha = 0.0f
        contentView
            .animate()
            .alpha(1.0f)
            .setDuration(400)
            .setStartDelay(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    @OnClick(R.id.picture)
    fun onClickDevicePicture() {
        device.identify()
    }
}
