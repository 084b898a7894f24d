/*
 * Holds a reusable column body that draws the product-info redirect row with the section modifier.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.modifier.devialetSection

@Suppress("ClassName")
internal object `ComposableSingletons$RedirectsKt` {
    /**
     * The empty onClick ignores whatever the row reports, so tapping it has no effect in this
     * body.
     */
    internal val `lambda$-258712176`: @Composable ColumnScope.() -> Unit = {
        AccessorySettingsElement.Redirect.ProductInfo.Content(
            modifier = Modifier.devialetSection(),
            onClick = {},
        )
    }
}
