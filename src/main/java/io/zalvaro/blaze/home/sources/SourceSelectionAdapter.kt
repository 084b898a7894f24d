/*
 * Flattens groups of sources into one list of header rows and source rows, and marks the row that
 * matches the active source. setup replaces the whole list, while setActiveSource keeps the items
 * and only rebinds them, so each row recomputes its active and playing state. Clicks reach
 * selectionListener or settingsListener with the bound SelectableSource.
 */
package io.zalvaro.blaze.home.sources

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.lightmyfire.core.source.model.Source

class SourceSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionListener: ((SelectableSource) -> Unit)? = null
    var settingsListener: ((SelectableSource) -> Unit)? = null

    /**
     * Holds SourceParent headers and SelectableSource rows mixed together, in display order.
     */
    private val items = mutableListOf<Any>()
    private var activeSource = ActiveSource(null, Source.Type.Unknown, false)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * View types are 0 for a header and 1 for a source row; 2 covers anything else, including a
     * position that is out of range.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is SourceParent -> 0
        is SelectableSource -> 1
        else -> 2
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> SectionTitleHolder.inflate(container)
        1 -> SelectableSourceHolder.inflate(container)
        else -> EmptyHolder.inflate(container)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        when (item) {
            is SourceParent -> (holder as? SectionTitleHolder)?.titleView?.text = item.parentName
            is SelectableSource -> (holder as? SelectableSourceHolder)?.let {
                it.setup(item, item.isActive(activeSource), activeSource.isPlaying)
                it.selectionListener = { selectionListener?.invoke(item) }
                it.clickSettingsListener = { settingsListener?.invoke(item) }
            }
        }
    }

    fun setup(sources: List<SourceParent>) {
        items.clear()
        // Example: group A named with two sources and group B unnamed with one source give [A, a1,
        // a2, b1], which is four items.
        sources.forEach { source ->
            source.parentName?.also { items.add(source) }
            items.addAll(source.sourceList)
        }
        notifyDataSetChanged()
    }

    fun setActiveSource(source: ActiveSource) {
        activeSource = source
        if (items.size > 0) {
            // The Unit payload marks a partial change, but payloads are not read here, so each row
            // is fully rebound through onBindViewHolder.
            notifyItemRangeChanged(0, items.size, Unit)
        }
    }
}

// Sources without an id are matched by type only.
private fun SelectableSource.isActive(activeSource: ActiveSource): Boolean = when (sourceId) {
    // A row without an id counts as active whenever its type matches, even if the active source
    // carries an id.
    null -> sourceType == activeSource.sourceType
    else -> sourceId == activeSource.sourceId
}
