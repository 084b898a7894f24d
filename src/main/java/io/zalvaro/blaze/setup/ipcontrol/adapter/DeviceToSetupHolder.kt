/*
 * A RecyclerView row for one IP-controlled device found during setup. setup derives the product
 * type from the serial number to fill the name, illustration and serial, then styles the setup
 * button. An accessory is blocked unless accessorySetupAllowed is true. A blocked button is grayed
 * and opens an explanatory dialog, while an allowed one passes the serial number to setupListener.
 */
package io.zalvaro.blaze.setup.ipcontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.setProductIllustration
import io.zalvaro.blaze.databinding.ItemIpcSetupDeviceCardBinding
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.myfavoritethings.product.ProductType

class DeviceToSetupHolder private constructor(private val binding: ItemIpcSetupDeviceCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the device's serial number when an allowed setup button is clicked. It is read at
     * click time, so it may be assigned after setup.
     */
    var setupListener: ((String) -> Unit)? = null

    /**
     * Call this on every bind. Both branches reassign the text color, background and click
     * listener, which replaces whatever a previously bound device left on a recycled row. For
     * example, a row styled gray for a blocked accessory gets white text and the tinted button
     * when it is later bound to a non-accessory.
     */
    fun setup(device: SetupDevice.IPControl, accessorySetupAllowed: Boolean) {
        val productType = ProductType.fromSerial(device.serialNumber)
        val isAccessory = productType is ProductType.Accessory

        binding.run {
            deviceName.text = productType.genericModelName
            picture.setProductIllustration(productType, ProductIllustrationType.MAIN)
            // Alpha is reset to fully opaque on every bind, so any value left on a recycled view
            // is cleared.
            picture.alpha = 1.0f
            deviceId.text = device.serialNumber
            actionSetup.run {
                if (isAccessory && !accessorySetupAllowed) {
                    setTextColor(ResourcesCompat.getColor(resources, R.color.medium_gray, null))
                    background =
                        ResourcesCompat.getDrawable(resources, R.drawable.ripple_gray_button, null)
                    // Manolo accessories get their own dialog texts, and every other blocked
                    // accessory uses the second pair of strings.
                    val isManolo = productType is ProductType.Manolo
                    val titleTextId =
                        if (isManolo) R.string.setup_carousel_firstProduct_manoloErrorModal_headline
                        else R.string.setup_carousel_firstProduct_dialogErrorModal_headline
                    val descriptionTextId =
                        if (isManolo) R.string.setup_carousel_firstProduct_manoloErrorModal_description
                        else R.string.setup_carousel_firstProduct_dialogErrorModal_description
                    // The accept button's handler is empty because the dialog closes itself when
                    // that button is pressed.
                    setOnClickListener {
                        AlertDialog.Builder(binding.root.context, R.style.AlertDialog)
                            .setTitle(titleTextId)
                            .setMessage(descriptionTextId)
                            .setNeutralButton(R.string.generic_button_accept) { _, _ -> }
                            .show()
                    }
                } else {
                    setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
                    background =
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ripple_tinted_button,
                            null
                        )
                    setOnClickListener { setupListener?.invoke(device.serialNumber) }
                }
            }
        }
    }

    companion object {
        fun inflate(parent: ViewGroup): DeviceToSetupHolder =
            DeviceToSetupHolder(
                ItemIpcSetupDeviceCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
