package io.zalvaro.blaze.utils.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GenericHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * -1 lies outside every valid local type, marking one never assigned.
         */
        const val UNDEFINED_LOCAL_VIEW_TYPE = -1
    }

    /**
     * View type specifying the actual view holder, in range
     * between 0 and its parent section's number of holders.
     */
    var localItemViewType: Int = UNDEFINED_LOCAL_VIEW_TYPE
}
