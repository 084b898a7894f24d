/*
 * Holds a column-scoped preview lambda that renders the physical auto-switch toggle item with an
 * empty handler, so the toggle can be shown in a preview.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import java.util.UUID

// Preview content for the toggle items.
object ComposableSingletonsToggles {
    internal val previewContent: @Composable ColumnScope.() -> Unit = {
        RendererSettingsElement.Toggle.PhysicalAutoSwitch(true, true, UUID(0L, 0L)).Content {}
    }
}
