/*
 * Shows the night mode info inside a section container, inactive and with a no-op action.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.materialgirl.component.DevialetSection

@PreviewDevialetLightDark
@Composable
fun ColumnScope.NightModeInfoPreview() {
    DevialetSection {
        NightModeInfo(active = false) {}
    }
}
