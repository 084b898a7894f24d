/*
 * RecyclerView holder for the go-to-setup row. inflate builds it from the item layout without
 * attaching it to the parent, and a tap anywhere on the row calls clickListener if one is set.
 */
package io.zalvaro.blaze.home.selector.empty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R

internal class GoToSetupHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * Set after construction. The init listener reads it at click time, so it can be replaced
     * later, and null makes taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    companion object {
        fun inflate(container: ViewGroup): GoToSetupHolder {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_go_setup, container, false)
            return GoToSetupHolder(view)
        }
    }
}
