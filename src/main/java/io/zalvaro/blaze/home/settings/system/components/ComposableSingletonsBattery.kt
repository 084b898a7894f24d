/*
 * Defines a composable lambda, run in a ColumnScope, that passes Content one battery status
 * element (18 percent, charging) with no modifier or trailing lambda.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.myfavoritethings.product.ProductType

internal val batteryContent: @Composable() (ColumnScope.() -> Unit) = {
    Content(
        item = SystemSettingsElement.BatteryStatus(
            productType = ProductType.Diablo.Pink,
            percentage = 18,
            isCharging = true
        )
    )
}
