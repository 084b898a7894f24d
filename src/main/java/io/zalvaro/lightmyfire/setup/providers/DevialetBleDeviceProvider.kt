/*
 * Builds a BLE device wrapper for an address and product type, or null.
 */
package io.zalvaro.lightmyfire.setup.providers

import io.zalvaro.lightmyfire.setup.common.model.DevialetBleDevice
import io.zalvaro.myfavoritethings.product.ProductType

interface DevialetBleDeviceProvider {
    fun provide(address: String, productType: ProductType): DevialetBleDevice?
}
