/*
 * Builds a new configuration manager on each call for one matched product-type subtype, passing it
 * the device and topology managers given at construction.
 */
package io.zalvaro.lightmyfire.setup.providers

import io.zalvaro.lightmyfire.setup.manager.ConfigurationManager
import io.zalvaro.lightmyfire.setup.manager.DiabloConfigurationManager
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType

class ConfigurationManagerProviderImp(
        private val deviceManager: DeviceManager,
        private val topologyManager: TopologyManager
) : ConfigurationManagerProvider {
    override fun provide(productType: ProductType): ConfigurationManager? {
        // Every other product type falls to else and yields null, so callers must handle that
        // absence.
        return when (productType) {
            is ProductType.Diablo -> DiabloConfigurationManager(deviceManager, topologyManager)

            else -> null
        }
    }
}
