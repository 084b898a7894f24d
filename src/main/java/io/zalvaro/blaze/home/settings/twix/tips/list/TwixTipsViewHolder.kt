/*
 * Displays one tip row in a recycler list: inflate builds an unattached binding, setup fills name
 * and image from a TwixTips item and routes row clicks to listener.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.databinding.ItemTwixTipsBinding
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen

class TwixTipsViewHolder private constructor(private val binding: ItemTwixTipsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at click time, so a listener assigned after setup still fires.
     */
    var listener: (() -> Unit)? = null

    fun setup(twixTips: TwixTipsScreen.TwixTips) {
        binding.product.setText(twixTips.nameRes)
        binding.tipsImage.setImageResource(twixTips.imageRes)
        binding.root.setOnClickListener { listener?.invoke() }
    }

    companion object {
        fun inflate(parent: ViewGroup) = TwixTipsViewHolder(
            ItemTwixTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
