/*
 * Value holder for a device awaiting setup: serial, product name and an optional icon.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.view.ProductIcon

data class SetupDeviceState(
    val serial: String,
    val productName: String,
    val productIcon: ProductIcon?
)
