/*
 * Shows a section title row followed by one row per GroupSystemState, and calls the constructor's
 * listener with the tapped row's state. refresh replaces the adapter's own list and rebinds every
 * row, so an empty list leaves only the title.
 */
package io.zalvaro.blaze.home.settings.group

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

class GroupSystemsAdapter(private val listener: (GroupSystemState) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<GroupSystemState>()

    override fun getItemCount(): Int {
        return items.count() + 1 // Title
    }

    /**
     * Position 0 is always the title, so each system row sits one position after its list index:
     * with 3 items the count is 4 and position 2 shows items[1].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_TITLE
            else -> TYPE_SYSTEM
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> SectionTitleHolder.inflate(container)
            TYPE_SYSTEM -> GroupSystemHolder.inflate(container)
            else -> EmptyHolder.inflate(container)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> {
                holder.titleView.setText(R.string.groupSettings_speakersSection)
            }
            is GroupSystemHolder -> {
                // If the position is past the end of the list, the method returns early and the
                // holder keeps whatever it showed before.
                val item = items.getOrNull(position - 1) ?: return
                holder.setup(item)
                // Set again on each bind so a reused holder reports the item it now shows.
                holder.listener = { listener(item) }
            }
            else -> {
                // No other item possible
            }
        }
    }

    fun refresh(items: List<GroupSystemState>) {
        // Clearing and then adding copies the caller's elements into this list, so later changes
        // to the caller's list do not reach the adapter until refresh runs again.
        this.items.clear()
        this.items += items
        notifyDataSetChanged()
    }

    private companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_SYSTEM = 1
    }
}
