/*
 * Contract for a Wi-Fi credentials step. It receives the product, network name, whether advancing
 * is allowed and whether the last password failed. It can also be asked to show instructions for a
 * serial.
 */
package io.zalvaro.blaze.setup.ipcontrol

import io.zalvaro.myfavoritethings.product.ProductType

interface IPCSetupWifiCredentialsScreen {
    fun setState(productType: ProductType, ssid: String, canAdvance: Boolean, passwordWasWrong: Boolean)
    fun showWifiInstructions(serial: String)
}
