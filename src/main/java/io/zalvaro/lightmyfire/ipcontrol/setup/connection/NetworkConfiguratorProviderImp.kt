/*
 * Returns a new NetworkConfiguratorImp on every provide call. All of them share the one injected
 * SetupBleDeviceProvider and keep the default JSON format, because jsonFormat is left unset.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection

import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProvider
import io.zalvaro.myfavoritethings.product.ProductType

internal class NetworkConfiguratorProviderImp(private val setupBleDeviceProvider: SetupBleDeviceProvider) : NetworkConfiguratorProvider {
    override fun provide(address: String, productType: ProductType, firmwareFamily: DeviceFirmware.Family): NetworkConfigurator {
        return NetworkConfiguratorImp(address, productType, firmwareFamily, setupBleDeviceProvider = setupBleDeviceProvider)
    }
}
