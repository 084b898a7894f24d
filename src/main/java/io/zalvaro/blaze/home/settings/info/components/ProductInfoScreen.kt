package io.zalvaro.blaze.home.settings.info.components

import io.zalvaro.myfavoritethings.product.ProductType

object ProductInfoScreen {
    /**
     * Firmware is nullable, so the screen must handle products without a version.
     */
    data class ProductState(
        val name: String,
        val serial: String,
        val firmware: String?,
        val productType: ProductType,
    )
}
