/*
 * Maps a product type to its ConfigurationManager, or null when that type has none.
 */
package io.zalvaro.lightmyfire.setup.providers

import io.zalvaro.lightmyfire.setup.manager.ConfigurationManager
import io.zalvaro.myfavoritethings.product.ProductType

interface ConfigurationManagerProvider {
    fun provide(productType: ProductType): ConfigurationManager?
}
