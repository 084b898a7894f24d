/*
 * Builds one list section for accessories: a title row, then one product row for each view model.
 * The row type picks the holder to inflate, and binding hands each product holder its view model
 * and a click callback that reports that accessory's id.
 */
package io.zalvaro.blaze.settings

import android.view.ViewGroup

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

import java.util.UUID

internal class AccessoriesSection(
    val viewModels: List<AccessoryViewModel>,
    val clickListener: ((systemId: UUID) -> Unit)?
) : GenericSection() {

    override val rowCount: Int
        get() {
            return viewModels.size + 1
        }

    /**
     * Position 0 is the title (type 0), and positions 1 through viewModels.size are products (type
     * 1). With three accessories, positions 1–3 are products.
     */
    override fun getRowType(position: Int): Int {
        return when (position) {
            0 -> 0
            in 1..viewModels.size -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            0 -> SectionTitleHolder.inflate(parent)
            1 -> ProductHolder.inflate(parent)
            else -> EmptyHolder.inflate(parent)
        }
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> holder.titleView.setText(R.string.generalSettings_myProduct_accessoriesSection)
            is ProductHolder -> {
                // The position is shifted by one to skip the title row, so row 1 binds
                // viewModels[0]. If the index is out of range, getOrNull leaves the holder as it
                // was.
                viewModels.getOrNull(position - 1)?.let {
                    holder.setup(it)
                    // The listener is replaced on every bind, so a recycled holder reports the id
                    // of the accessory it shows now. A tap invokes nothing when the section's
                    // clickListener is null.
                    holder.clickListener = {
                        clickListener?.invoke(it.id)
                    }
                }
            }
        }
    }
}
