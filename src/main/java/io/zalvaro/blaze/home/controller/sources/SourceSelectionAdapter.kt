/*
 * Shows selectable sources as a RecyclerView list. refresh supplies the items together with a
 * padding value, and binding applies that padding to each holder. Item clicks go to clickListener.
 */
package io.zalvaro.blaze.home.controller.sources

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SourceSelectionAdapter : RecyclerView.Adapter<SelectableSourceHolder>() {
    private val items = mutableListOf<SelectableItem>()
    private var padding: Int = 0

    var clickListener: ((SelectableItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): SelectableSourceHolder =
        SelectableSourceHolder.inflate(container)

    override fun onBindViewHolder(holder: SelectableSourceHolder, position: Int) =
        items.getOrNull(position)?.let { item ->
            holder.setupView(item)
            holder.clickListener = { clickListener?.invoke(item) }
            // Each holder gets half the padding value; a lone item is set to full width instead.
            if (items.size != 1) holder.setNormalWidth(padding / 2) else holder.setFullWidth()
        } ?: Unit

    override fun getItemViewType(position: Int): Int = 0

    fun refresh(list: List<SelectableItem>, padding: Int) {
        this.padding = padding
        items.clear()
        items.addAll(list)
        // Every item is rebound because the padding can change for all holders.
        notifyDataSetChanged()
    }
}
