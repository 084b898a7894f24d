/*
 * Turns a Device into SetupDeviceState by deriving model info from the device's serial number.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.productIllustration
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Returns null when ModelInfo.create yields null for the serial, so callers must drop or handle
 * such devices.
 */
internal fun Device.toSetupDeviceState(): SetupDeviceState? {
    val serial = serialNumber()
    val modelInfo = ModelInfo.create(serial)
    return if (modelInfo != null) {
        val image = modelInfo.productIllustration(ProductIllustrationType.MAIN)
        // A missing MAIN illustration still yields a state, just with a null productIcon.
        val productIcon = if (image != null) ProductIcon(image, false) else null
        SetupDeviceState(serial, modelInfo.modelName(), productIcon)
    } else {
        null
    }
}
