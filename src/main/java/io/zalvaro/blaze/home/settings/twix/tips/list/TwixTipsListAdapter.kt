/*
 * Shows one redirect card for each TwixTips enum constant, in declaration order, and passes the
 * tapped constant to clickListener.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.bigwilliestyle.holder.RedirectCardHolder
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen

class TwixTipsListAdapter : RecyclerView.Adapter<RedirectCardHolder>() {

    var clickListener: ((TwixTipsScreen.TwixTips) -> Unit)? = null

    override fun getItemCount(): Int = TwixTipsScreen.TwixTips.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedirectCardHolder =
        RedirectCardHolder.inflate(parent)

    override fun onBindViewHolder(holder: RedirectCardHolder, position: Int) {
        TwixTipsScreen.TwixTips.values()[position].also { tips ->
            holder.clickListener = { clickListener?.invoke(tips) }
            holder.setup(nameRes = tips.nameRes, imageRes = tips.imageRes)
        }
    }
}
