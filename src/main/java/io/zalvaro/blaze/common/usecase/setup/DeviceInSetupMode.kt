/*
 * Immutable record of a device's serial, product type and fromMeta flag.
 */
package io.zalvaro.blaze.common.usecase.setup

import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Equality compares all three fields.
 */
data class DeviceInSetupMode(
    val serial: String,
    val productType: ProductType,
    val fromMeta: Boolean
)
