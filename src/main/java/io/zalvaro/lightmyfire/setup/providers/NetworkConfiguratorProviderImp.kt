/*
 * Builds a NetworkConfigurator by asking the BLE device provider for a device at the address and
 * wrapping it in NetworkConfiguratorImp once it is confirmed to be a DiabloBleDevice. Unsupported
 * product types, failed builds and devices of another type all return null.
 */
package io.zalvaro.lightmyfire.setup.providers

import io.zalvaro.lightmyfire.setup.common.model.DevialetBleDevice
import io.zalvaro.lightmyfire.setup.connectors.NetworkConfigurator
import io.zalvaro.lightmyfire.setup.connectors.NetworkConfiguratorImp
import io.zalvaro.lightmyfire.setup.diablo.DiabloBleDevice
import io.zalvaro.myfavoritethings.product.ProductType

import timber.log.Timber

class NetworkConfiguratorProviderImp(
    private val devialetBleDeviceProvider: DevialetBleDeviceProvider,
) : NetworkConfiguratorProvider {

    companion object {
        private const val TAG = "NetworkConfiguratorProvider"
    }

    override fun provide(address: String, productType: ProductType): NetworkConfigurator? =
        when (productType) {
            is ProductType.Diablo -> getDiabloConnector(address, productType)
            else -> null
        }

    private fun getDiabloConnector(address: String, productType: ProductType): NetworkConfigurator? =
        devialetBleDeviceProvider.provide(address, productType)
            .let { bleDevice: DevialetBleDevice? ->
                if (bleDevice is DiabloBleDevice) {
                    Timber.tag(TAG).i("Manage to build NetworkConfigurator for productType: $productType")
                    NetworkConfiguratorImp(bleDevice)
                } else {
                    Timber.tag(TAG).e("BLE device is of the wrong type: $bleDevice")
                    null
                }
            }

}
