/*
 * Builds a NetworkConfigurator bound to one device's address, product type and firmware family.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection

import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.myfavoritethings.product.ProductType

interface NetworkConfiguratorProvider {
    fun provide(address: String, productType: ProductType, firmwareFamily: DeviceFirmware.Family): NetworkConfigurator
}
