/*
 * Section with one title row followed by one row per info pair, each showing a label and its
 * value.
 */
package io.zalvaro.blaze.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

internal class AerobaseInfoSection(private val info: List<Pair<String, String>>,
                                   private val clickListener: () -> Unit) : GenericSection() {
    override val rowCount: Int
        get() = info.size + 1

    /**
     * Types match getRowType: 0 for the title row at position 0, 1 for every other row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> SectionTitleHolder.inflate(parent)
        1 -> AerobaseInfoHolder.inflate(parent)
        else -> EmptyHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> {
                holder.titleView.setText(R.string.systemSettings_productInfo_section)
            }
            is AerobaseInfoHolder -> {
                holder.run {
                    // Row p shows info[p - 1]; an index outside the list leaves the row's text as
                    // it was.
                    with(info) { (position - 1).takeIf { it in 0..lastIndex }?.let { this[it] }?.let { setup(it.first, it.second) } }
                    // Only row 2, the second pair, gets the callback; every other row has it
                    // cleared so a reused holder does not keep it.
                    clickListener = if (position == 2) {{ this@AerobaseInfoSection.clickListener() }} else null
                }
            }
        }
    }

    override fun getRowType(position: Int) = if(position == 0) 0 else 1
}
