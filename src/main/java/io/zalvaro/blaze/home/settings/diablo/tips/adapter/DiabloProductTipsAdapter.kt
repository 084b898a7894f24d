/*
 * Shows every DiabloTips constant as a card, in declaration order, and reports the tapped constant
 * through clickListener; while clickListener is null, taps do nothing.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.RedirectCardHolder
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView

class DiabloProductTipsAdapter : RecyclerView.Adapter<RedirectCardHolder>() {

    var clickListener: ((DiabloTipsView.DiabloTips) -> Unit)? = null

    override fun getItemCount(): Int = DiabloTipsView.DiabloTips.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedirectCardHolder {
        return RedirectCardHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: RedirectCardHolder, position: Int) {
        // A position is the constant's ordinal, so position 0 is the first declared constant.
        val item = DiabloTipsView.DiabloTips.values()[position]

        // Set again on every bind because holders are reused; the lambda captures this position's
        // item, so a recycled card reports its new tip.
        holder.clickListener = {
            clickListener?.invoke(item)
        }

        holder.setup(item.nameRes)
    }
}
