/*
 * Holds a header row inflated from item_header_text and exposes its title TextView for the owning
 * section to fill.
 */
package io.zalvaro.blaze.utils.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.zalvaro.blaze.R

class SectionTitleHolder(view: View) : GenericHolder(view) {

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): SectionTitleHolder {
            // attachToRoot is false because the RecyclerView attaches rows itself; the parent only
            // supplies layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_text, parent, false)
            return SectionTitleHolder(view)
        }
    }

    /**
     * Construction throws if the layout has no view with the title id.
     */
    val titleView = view.findViewById<TextView>(R.id.title)!!
}
