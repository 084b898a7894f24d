/*
 * Builds the RecyclerView list for a source latency settings screen: a leading description row
 * followed by latency rows, with section headers added only in the System mode. setup rebuilds the
 * whole list and is what fills it, while updateItem swaps one row in place by its state id. Seek
 * bar and reset events from each row are forwarded through the adapter's listener properties.
 * Expansion is tracked by id in a set that survives rebuilds, so open rows stay open after setup
 * runs again.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen.ViewType
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import java.util.UUID

class SourceLatencyAdapter(private val viewType: ViewType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, rebuilt by setup and edited in place by updateItem.
     */
    private val items: MutableList<RecyclerLatencyItem> = mutableListOf()
    /**
     * Ids of open expandable rows; setup never clears this set.
     */
    private val expandedItems: MutableSet<UUID> = mutableSetOf()

    var seekBarListener: ((UUID, Int) -> Unit)? = null
    var resetClickListener: ((UUID) -> Unit)? = null
    /**
     * Called with no arguments after a row is opened or closed, once expandedItems already
     * reflects the change.
     */
    var expandClickListener: (() -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The layout for a Latency row depends on the constructor's mode: System rows get the
     * expandable layout, Accessory and TwixSource rows the plain one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is Latency -> {
                when (viewType) {
                    ViewType.System -> VIEW_LATENCY
                    ViewType.Accessory,
                    ViewType.TwixSource -> VIEW_LATENCY_PHYSICAL
                }
            }
            PhysicalHeader -> VIEW_HEADER_PHYSICAL
            OtherHeader -> VIEW_HEADER_OTHER
            Description -> VIEW_DESCRIPTION
        }
    }

    /**
     * Here viewType is the int code from getItemViewType; this.viewType is the adapter mode handed
     * to the description holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_DESCRIPTION -> LatencyHeaderViewHolder.inflate(parent, this.viewType)
            VIEW_HEADER_PHYSICAL ->
                SectionTitleHolder.inflate(parent).apply {
                    titleView.setText(R.string.sourceSettings_latency_physicalSection)
                }
            VIEW_HEADER_OTHER ->
                SectionTitleHolder.inflate(parent).apply {
                    titleView.setText(R.string.sourceSettings_latency_otherSection)
                }
            // Any other code, in practice VIEW_LATENCY_PHYSICAL, gets a plain LatencyHolder.
            VIEW_LATENCY -> ExpandableLatencyHolder.inflate(parent)
            else -> LatencyHolder.inflate(parent)
        }
    }

    /**
     * Header and description holders need no binding, so only latency holders are handled here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpandableLatencyHolder) {
            bindLatencyHolder(holder, position)
        } else if (holder is LatencyHolder) {
            bindPhysicalLatencyHolder(holder, position)
        }
    }

    /**
     * Example: with physical empty and other [A], System gives Description, OtherHeader,
     * Latency(A), while Accessory gives Description, Latency(A). The parameter decides headers,
     * but row layouts still follow the constructor's mode.
     */
    fun setup(physicalStateList: List<LatencyState>, otherStateList: List<LatencyState>, viewType: ViewType) {
        items.clear()
        items.add(Description)

        when (viewType) {
            ViewType.Accessory,
            ViewType.TwixSource -> {
                items.addAll(physicalStateList.map(::Latency))
                items.addAll(otherStateList.map(::Latency))
            }
            ViewType.System -> {
                if (physicalStateList.isNotEmpty()) {
                    items.add(PhysicalHeader)
                    items.addAll(physicalStateList.map(::Latency))
                }

                if (otherStateList.isNotEmpty()) {
                    items.add(OtherHeader)
                    items.addAll(otherStateList.map(::Latency))
                }
            }
        }

        // Get initial items to be expanded.
        if (expandedItems.isEmpty()) {
            // Runs only while nothing is expanded: the first physical row is chosen, otherwise the
            // first other row, and if both lists are empty nothing is added.
            if (physicalStateList.isNotEmpty()) {
                expandedItems.add(physicalStateList.first().id)
            } else otherStateList.firstOrNull()?.also {
                expandedItems.add(it.id)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * An id that matches no Latency row is ignored.
     */
    fun updateItem(state: LatencyState) {
        items.indexOfFirst { it is Latency && it.state.id == state.id }
            .takeIf { it >= 0 }
            ?.also { index ->
                items.removeAt(index)
                items.add(index, Latency(state))
                // A non-null payload lets the default item animator reuse the same holder for the
                // change.
                notifyItemChanged(index, Unit)
            }
    }

    private fun bindLatencyHolder(holder: ExpandableLatencyHolder, position: Int) {
        val latency = (items[position] as? Latency) ?: return

        holder.setup(latency.state)
        // Listeners are reassigned on every bind because holders are recycled across positions.
        holder.seekBarListener = { sourceId, progress -> seekBarListener?.invoke(sourceId, progress) }
        holder.resetListener = { resetClickListener?.invoke(it) }
        // Captures this row's id so each toggle adds or removes exactly that id.
        holder.expandListener = { isExpanded ->
            when (isExpanded) {
                true -> expandedItems.add(latency.state.id)
                else -> expandedItems.remove(latency.state.id)
            }
            expandClickListener?.invoke()
        }
        // Restores the state from the set, so a recycled holder does not keep its previous row's
        // expansion.
        holder.isExpanded = expandedItems.contains(latency.state.id)
    }

    private fun bindPhysicalLatencyHolder(holder: LatencyHolder, position: Int) {
        val latency = (items[position] as? Latency) ?: return
        val isTwixSource = viewType == ViewType.TwixSource

        holder.setup(latency.state, isTwixSource)
        holder.seekBarListener = { sourceId, progress -> seekBarListener?.invoke(sourceId, progress) }
        holder.resetListener = { resetClickListener?.invoke(it) }
    }

    companion object {

        /**
         * Codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_DESCRIPTION = 0
        private const val VIEW_HEADER_PHYSICAL = 1
        private const val VIEW_HEADER_OTHER = 2
        private const val VIEW_LATENCY = 3
        private const val VIEW_LATENCY_PHYSICAL = 4
    }
}
