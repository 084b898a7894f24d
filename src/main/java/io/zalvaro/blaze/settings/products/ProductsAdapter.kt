/*
 * Renders product setting rows in a RecyclerView and diffs each submitted list with
 * ProductSettingItemDiffUtil. The row's class picks a view type, and the view type picks the
 * holder. Binding branches on the holder's class and then casts the item. As a result a header
 * only fills a SectionHeaderViewHolder, a product only fills a ProductHolder, and a mismatched
 * pair is skipped.
 */
package io.zalvaro.blaze.settings.products

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.SectionHeaderViewHolder
import io.zalvaro.blaze.common.view.holder.ProductHolder

internal class ProductsAdapter :
  ListAdapter<ProductSettingItem, RecyclerView.ViewHolder>(ProductSettingItemDiffUtil) {

  override fun getItemViewType(position: Int): Int {
    // The when covers every case of the sealed type, so a new row kind will not compile until it
    // is given a view type.
    return when (getItem(position)) {
      is ProductSettingItem.Header -> ITEM_VIEW_TYPE_HEADER
      is ProductSettingItem.Product -> ITEM_VIEW_TYPE_PRODUCT
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ITEM_VIEW_TYPE_HEADER -> SectionHeaderViewHolder.inflate(parent)
      ITEM_VIEW_TYPE_PRODUCT -> ProductHolder.inflate(parent)
      else -> View(parent.context).let {
        object : RecyclerView.ViewHolder(it) {}
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // When the position is outside the current list, binding is skipped.
    val item = currentList.getOrNull(position) ?: return

    when (holder) {
      is SectionHeaderViewHolder -> bind(holder = holder, item = item)
      is ProductHolder -> bind(holder = holder, item = item)
    }
  }

  private fun bind(holder: SectionHeaderViewHolder, item: ProductSettingItem) {
    val header = item as? ProductSettingItem.Header ?: return
    holder.setup(title = header.title)
  }

  private fun bind(holder: ProductHolder, item: ProductSettingItem) {
    val product = item as? ProductSettingItem.Product ?: return

    // The listener is replaced on every bind because holders are recycled between rows.
    holder.clickListener = product.onClick

    // Accessories have no issue, so only systems pass one to the holder.
    when (product) {
      is ProductSettingItem.Product.Accessory -> {
        holder.setup(
          productName = product.name,
          illustration = product.illustration,
        )
      }

      is ProductSettingItem.Product.System -> {
        holder.setup(
          productName = product.name,
          illustration = product.illustration,
          issue = product.issue,
        )
      }
    }
  }
}
