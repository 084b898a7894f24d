/*
 * Shows one row per source state, with the name as button text and the resolved audio mode string
 * as an optional hint. A tap reports the row's source id through clickListener. setup replaces
 * every row, while updateItem swaps a single row in place by matching id.
 */
package io.zalvaro.blaze.home.settings.sources.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.RedirectViewHolder
import java.util.UUID

class SourceSettingsListAdapter : RecyclerView.Adapter<RedirectViewHolder>() {

    var clickListener: ((UUID) -> Unit)? = null

    private val items = mutableListOf<SourceSettingsListScreen.SourceState>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedirectViewHolder {
        return RedirectViewHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: RedirectViewHolder, position: Int) {
        // Skips binding when the position is outside the current list.
        val item = items.getOrNull(position) ?: return
        val resources = holder.itemView.resources

        holder.setup(
                buttonText = item.name,
                hintText = item.audioModeRes?.let { audioModeRes -> resources.getString(audioModeRes) },
        )
        // Captures the item bound now; a later updateItem rebinds the row, which replaces this
        // lambda.
        holder.clickListener = { clickListener?.invoke(item.id) }
    }

    fun setup(stateList: List<SourceSettingsListScreen.SourceState>) {
        items.clear()
        items.addAll(stateList)
        notifyDataSetChanged()
    }

    /**
     * Ids not already in the list are ignored, so this never adds or removes rows.
     */
    fun updateItem(state: SourceSettingsListScreen.SourceState) {
        val position = items.indexOfFirst { it.id == state.id }
        if (position >= 0) {
            items.removeAt(position)
            items.add(position, state)
            // The payload overload of onBindViewHolder is not overridden, so the row is fully
            // rebound.
            notifyItemChanged(position, Unit)
        }
    }

}
