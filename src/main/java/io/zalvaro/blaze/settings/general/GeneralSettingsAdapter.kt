/*
 * Shows general-settings entries in a RecyclerView, binding each entry's title and icon to a
 * redirect row and sending row clicks to one shared listener.
 */
package io.zalvaro.blaze.settings.general

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.RedirectViewHolder

class GeneralSettingsAdapter : RecyclerView.Adapter<RedirectViewHolder>() {

    var clickListener: ((GeneralSettingsItem) -> Unit)? = null

    private val items: MutableList<GeneralSettingsItem> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedirectViewHolder {
        return RedirectViewHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: RedirectViewHolder, position: Int) {
        // A position outside the list binds nothing, so the row keeps whatever it showed before.
        val item = items.getOrNull(position) ?: return
        holder.setup(item.titleRes, iconRes = item.iconRes)
        // Reads the adapter's listener at click time, so a listener set after binding still
        // receives the item.
        holder.clickListener = { clickListener?.invoke(item) }
    }

    /**
     * Copies the given items, replacing all earlier entries; no change notification is sent here.
     */
    fun setup(items: List<GeneralSettingsItem>) {
        this.items.clear()
        this.items.addAll(items)
    }
}
