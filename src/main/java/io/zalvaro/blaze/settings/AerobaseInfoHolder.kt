/*
 * Recycler row holder showing a title and an info line, built through inflate from
 * item_system_info. The constructor binds the views with ButterKnife and gives the whole row one
 * click handler that calls clickListener only when it is set, so callers can swap or clear the
 * listener on each rebind.
 */
package io.zalvaro.blaze.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder

internal class AerobaseInfoHolder private constructor(itemView: View) : GenericHolder(itemView) {
    /* Views */
    @BindView(R.id.title) lateinit var titleView : TextView
    @BindView(R.id.info) lateinit var infoView : TextView

    /* Callbacks */
    var clickListener : (() -> Unit)? = null

    /* Setup */
    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { clickListener?.invoke() }
    }

    fun setup(title: String, info: String) {
        titleView.text = title
        infoView.text = info
    }

    companion object {
        fun inflate(parent: ViewGroup) : AerobaseInfoHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_system_info, parent, false).let(::AerobaseInfoHolder)
        }
    }
}
