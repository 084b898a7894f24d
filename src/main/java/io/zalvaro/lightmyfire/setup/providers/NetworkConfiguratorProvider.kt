/*
 * Maps an address and product type to a NetworkConfigurator, or null if unsupported.
 */
package io.zalvaro.lightmyfire.setup.providers

import io.zalvaro.lightmyfire.setup.connectors.NetworkConfigurator
import io.zalvaro.myfavoritethings.product.ProductType

interface NetworkConfiguratorProvider {
    fun provide(address: String, productType: ProductType): NetworkConfigurator?
}
