/*
 * Defines a composable lambda that emits two Content calls in order, shutdown then standby icon
 * buttons, each with no modifier and an empty trailing lambda.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement

internal val iconButtonsContent: @Composable() (ColumnScope.() -> Unit) = {

    Content(
        item = SystemSettingsElement.IconButton.Shutdown,
    ) {}
    Content(
        item = SystemSettingsElement.IconButton.Standby,
    ) {}
}
