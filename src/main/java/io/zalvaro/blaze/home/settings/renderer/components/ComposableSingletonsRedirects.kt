/*
 * Holds a column-scoped preview lambda that renders the product-info redirect item with a no-op
 * click handler; the Redirects preview passes it to its preview wrapper.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import java.util.UUID

// Preview content for the redirect items.
object ComposableSingletonsRedirects {
    internal val previewContent: @Composable ColumnScope.() -> Unit = {
        RendererSettingsElement.Redirect.ProductInfo(UUID(0L, 0L)).Content(onClick = {})
    }
}
