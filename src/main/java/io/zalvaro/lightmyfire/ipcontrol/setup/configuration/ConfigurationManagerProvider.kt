/*
 * Supplies a ConfigurationManager for a given product type.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.configuration

import io.zalvaro.myfavoritethings.product.ProductType

interface ConfigurationManagerProvider {
    fun provide(productType: ProductType): ConfigurationManager
}
