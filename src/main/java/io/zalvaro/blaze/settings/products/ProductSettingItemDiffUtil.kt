/*
 * Decides how the products list adapter matches old and new rows when a list is submitted.
 */
package io.zalvaro.blaze.settings.products

import androidx.recyclerview.widget.DiffUtil

internal object ProductSettingItemDiffUtil :
  DiffUtil.ItemCallback<ProductSettingItem>() {

  override fun areItemsTheSame(
    oldItem: ProductSettingItem,
    newItem: ProductSettingItem,
  ): Boolean {
    // Rows match only when both are systems or both are accessories with the same id. A header
    // never matches, so every update treats headers as removed and re-added.
    return when {
      oldItem is ProductSettingItem.Product.System &&
          newItem is ProductSettingItem.Product.System -> oldItem.id == newItem.id

      oldItem is ProductSettingItem.Product.Accessory &&
          newItem is ProductSettingItem.Product.Accessory -> oldItem.id == newItem.id

      else -> false
    }
  }

  override fun areContentsTheSame(
    oldItem: ProductSettingItem,
    newItem: ProductSettingItem,
  ): Boolean {
    // Data-class equality compares every field, including the onClick lambda.
    return oldItem == newItem
  }
}
