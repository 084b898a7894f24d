/*
 * Callbacks a products settings screen offers: taking the rebuilt item list and opening system or
 * accessory settings by id.
 */
package io.zalvaro.blaze.settings.products

import java.util.UUID

interface ProductsScreen {
  fun updateSettingItems(items: List<ProductSettingItem>)
  fun openSystemSettings(systemId: UUID)
  fun openAccessorySettings(hostId: UUID)
}
