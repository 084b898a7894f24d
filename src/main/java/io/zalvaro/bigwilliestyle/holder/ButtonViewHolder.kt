/*
 * Shows one button inside a settings row; unlike the bold and footnote holders the button is the
 * action child, not the root, so only taps on that child reach clickListener.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemSettingsButtonBinding

/**
 * Settings item holder that displays a single button
 */
class ButtonViewHolder private constructor(
    private val binding: ItemSettingsButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: (() -> Unit)? = null

    init {
        binding.action.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun setup(title: String) {
        binding.action.text = title
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent still supplies the layout parameters.
         */
        fun inflate(parent: ViewGroup): ButtonViewHolder =
            ItemSettingsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::ButtonViewHolder)
    }

}
