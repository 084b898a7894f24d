/*
 * Shows a title and an optional info line in a list item, and forwards taps on the whole row to
 * clickListener.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder

class ProductInfoHolder private constructor(itemView: View) : GenericHolder(itemView) {

    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.info) lateinit var infoView: TextView

    var clickListener: (() -> Unit)? = null

    fun setup(title: String, info: String) {
        titleView.text = title
        infoView.text = info
        // An empty info string hides the line with GONE, so the row shrinks instead of keeping a
        // blank gap.
        infoView.visibility = if (info.isNotEmpty()) View.VISIBLE else View.GONE
    }

    init {
        ButterKnife.bind(this, itemView)
        // clickListener is read at tap time, so it can be set or replaced after the holder is
        // created.
        itemView.setOnClickListener {
            clickListener?.invoke()
        }
    }

    companion object {
        fun inflate(parent: ViewGroup): ProductInfoHolder =
            ProductInfoHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_settings_product_info, parent, false)
            )
    }

}
