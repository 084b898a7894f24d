/*
 * Shows one bold button as a list row; inflate builds it, setup writes the title onto the root
 * view, and taps go to clickListener.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemButtonBoldBinding

/**
 * Action holder that displays a single button, with a strong primary action claim.
 */
class BoldButtonHolder private constructor(
    private val binding: ItemButtonBoldBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read on every tap, so replacing it on rebind takes effect without touching the view's own
     * listener; null makes taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun setup(title: String) {
        binding.root.text = title
    }

    companion object {
        fun inflate(parent: ViewGroup): BoldButtonHolder =
            ItemButtonBoldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::BoldButtonHolder)
    }

}
