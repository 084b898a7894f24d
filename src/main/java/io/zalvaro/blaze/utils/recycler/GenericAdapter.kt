package io.zalvaro.blaze.utils.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

/**
 * Generic [RecyclerView.Adapter] implementation, which splits the entire
 * recyclerview into sections. Every section has its dedicated operations
 * to create, inflate and bind each holder, as well as to report all the
 * informations needed to compute view type and adapter size.
 */
class GenericAdapter : RecyclerView.Adapter<GenericHolder>() {

    companion object {
        /**
         * [VIEW_TYPE_OFFSET] defines the sub-range of values inside which
         * view types live. For example, with an offset of 100000, section 0
         * will compute view types from 0 to [VIEW_TYPE_OFFSET] - 1; section 1
         * view types will go from [VIEW_TYPE_OFFSET] to [VIEW_TYPE_OFFSET] * 2 - 1.
         */
        const val VIEW_TYPE_OFFSET = 100000
        val TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.Recycler.GenericAdapter")
    }

    private val sectionList = ArrayList<GenericSection>()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        val section = getSectionFromViewType(viewType) ?: throw IllegalArgumentException(
            "Invalid view type: $viewType, offset: $VIEW_TYPE_OFFSET. Could not find a section associated with the given view type"
        )
        // Strips the section index from the encoded type, e.g. 200003 gives local type 3 for
        // section 2.
        val localViewType = viewType % VIEW_TYPE_OFFSET
        return section.onCreateViewHolder(parent, localViewType).also {
            // Only filled in when the section left it unset, so a section may set its own value.
            if (it.localItemViewType == GenericHolder.UNDEFINED_LOCAL_VIEW_TYPE) it.localItemViewType =
                localViewType
        }
    }

    final override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        val section = getSectionFromPosition(position) ?: throw IllegalArgumentException(
            "Could not find a section associated to the given position: $position"
        )
        // Converts to a section-local index, e.g. adapterPosition 5 and position 7 give row 2.
        section.onBindViewHolder(holder, position - section.adapterPosition)
    }

    final override fun getItemCount(): Int = sectionList.fold(0) { acc: Int, section: GenericSection ->
        acc + section.rowCount
    }

    /**
     * Once a section matches, the accumulator is non-null and every later section is skipped.
     */
    final override fun getItemViewType(position: Int): Int = sectionList.foldIndexed(null) { index: Int, acc: Int?, section: GenericSection ->
        when {
            acc != null -> acc
            belongsToSection(section, position) -> {
                val sectionViewType = section.getRowType(position - section.adapterPosition)
                when {
                    // Keeping row types within 0 until VIEW_TYPE_OFFSET makes the encoding
                    // reversible, e.g. section 1, type 3 gives 100003.
                    sectionViewType < 0 || sectionViewType >= VIEW_TYPE_OFFSET -> throw IllegalArgumentException("View type must be a value >= 0 and < $VIEW_TYPE_OFFSET")
                    else -> sectionViewType + index * VIEW_TYPE_OFFSET
                }
            }
            else -> null
        }
    } ?: throw IllegalArgumentException("Could not find a section for the given position: $position")

    /**
     * Return the [GenericSection] associated to the given `adapterPosition`.
     */
    private fun getSectionFromPosition(position: Int): GenericSection? = sectionList.find { section ->
        belongsToSection(section, position)
    }

    /**
     * Return the [GenericSection] associated to the given `viewType`.
     */
    private fun getSectionFromViewType(viewType: Int): GenericSection? {
        // Integer division recovers the section index; negative types or indexes past the last
        // section yield null.
        val sectionPosition = viewType / VIEW_TYPE_OFFSET
        return if (sectionPosition in 0 until sectionList.size) sectionList[sectionPosition] else null
    }

    /**
     * Check whether the given `position` corresponds to a row lying inside
     * the adapter's range associated with the given `section`
     */
    private fun belongsToSection(section: GenericSection, position: Int): Boolean =
        position >= section.adapterPosition && position < section.adapterPosition + section.rowCount

    /**
     * Set a new list of sections to display: each section must have carried out
     * all its data operations before calling this method, as this will refresh
     * the entirety of the recyclerview.
     */
    fun setup(sections: List<GenericSection>?) {
        // A null list leaves the adapter empty.
        sectionList.clear()
        sections?.let {
            sectionList.addAll(it)
        }
        // Positions accumulate row counts, e.g. sections of 2 and 3 rows start at 0 and 2.
        var startPosition = 0
        sectionList.forEach {
            it.adapterPosition = startPosition
            startPosition += it.rowCount
        }
        // Every section's offset may have moved, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Return the currently attached [GenericSection]s to this adapter
     */
    fun getSections(): List<GenericSection> {
        // Returns a new list, so callers cannot alter the adapter's sections.
        val state = arrayListOf<GenericSection>()
        state.addAll(sectionList)
        return state
    }

    /**
     * Notify the provided [GenericSection] instance has been modified at position [position],
     * showing a 'soft' update instead of refreshing the entire row unless [fullRefresh] is set to true.
     */
    fun notifySectionChange(section: GenericSection, position: Int, fullRefresh: Boolean = false) {
        // Check whether the provided section is managed by this adapter
        sectionList.firstOrNull { it == section && position < it.rowCount }?.let {
            DvltLog.v(TAG, "Item no $position inside section $it changed (absolute position: ${it.adapterPosition + position})")
            // Without a payload the row is rebound as a full change; Unit marks a partial one.
            if (fullRefresh) notifyItemChanged(it.adapterPosition + position)
            else notifyItemChanged(it.adapterPosition + position, Unit)
        }
    }
}
