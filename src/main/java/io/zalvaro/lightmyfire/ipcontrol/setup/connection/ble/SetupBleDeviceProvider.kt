/*
 * Builds a setup device for an address, product type and firmware family, returning null when it
 * cannot.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.myfavoritethings.product.ProductType

interface SetupBleDeviceProvider {
    fun provide(
        address: String,
        productType: ProductType,
        firmwareFamily: DeviceFirmware.Family
    ): SetupBleDevice?
}
