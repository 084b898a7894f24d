/*
 * Shows tutorial actions as a list of buttons: each action's variant picks a view type, the view
 * type picks a holder, and binding hands the action's title and click callback to that holder.
 */
package io.zalvaro.blaze.home.sources.tutorial

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.zalvaro.bigwilliestyle.holder.FootnoteButtonHolder
import io.zalvaro.bigwilliestyle.holder.JuniperButtonHolder

internal class TutorialActionAdapter : ListAdapter<TutorialAction, ViewHolder>(TutorialActionDiffUtil) {

    /**
     * Application maps to the Juniper holder and Link to the Footnote holder; the sealed type
     * makes this when exhaustive.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TutorialAction.Application -> ITEM_VIEW_JUNIPER_BUTTON
            is TutorialAction.Link -> ITEM_VIEW_FOOTNOTE_BUTTON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Unknown view types get an empty placeholder holder, which onBindViewHolder then leaves
        // untouched because its when has no branch for it.
        return when (viewType) {
            ITEM_VIEW_JUNIPER_BUTTON -> JuniperButtonHolder.inflate(parent)
            ITEM_VIEW_FOOTNOTE_BUTTON -> FootnoteButtonHolder.inflate(parent)
            else -> object : ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the current list is ignored rather than thrown.
        val action = currentList.getOrNull(position) ?: return
        when (holder) {
            is JuniperButtonHolder -> holder.bind(action)
            is FootnoteButtonHolder -> holder.bind(action)
        }
    }

    private fun JuniperButtonHolder.bind(action: TutorialAction) {
        // A mismatched variant leaves the holder unbound instead of failing.
        val action = action as? TutorialAction.Application ?: return
        clickListener = action.onClick
        setup(action.title)
    }

    private fun FootnoteButtonHolder.bind(action: TutorialAction) {
        val action = action as? TutorialAction.Link ?: return
        clickListener = action.onClick
        setup(action.title)
    }
}
