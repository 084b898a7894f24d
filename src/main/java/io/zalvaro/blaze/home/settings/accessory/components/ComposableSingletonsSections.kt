/*
 * Holds one composable lambda, run in a ColumnScope, that shows the Advanced, ProductInfo and
 * Sources section contents.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement

object `ComposableSingletons$SectionsKt` {
  internal val `lambda$536654905`: @Composable ColumnScope.() -> Unit = @Composable {
    // Calls emit top to bottom, so this order is the order the sections stack in the column.
    AccessorySettingsElement.Section.Advanced.Content()
    AccessorySettingsElement.Section.ProductInfo.Content()
    AccessorySettingsElement.Section.Sources.Content()
  }
}
