/*
 * Holds one listed setup device: its serial, model name and optional illustration.
 */
package io.zalvaro.blaze.common.usecase.setup

import io.zalvaro.blaze.common.view.image.ProductIllustration

data class SetupDeviceState(
    val serial: String,
    val productName: String,
    val illustration: ProductIllustration?
)
