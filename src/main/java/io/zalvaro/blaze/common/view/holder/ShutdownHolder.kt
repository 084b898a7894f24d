/*
 * Row with a shutdown button whose clicks are forwarded to clickListener.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemShutdownBinding

class ShutdownHolder private constructor(private val binding: ItemShutdownBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is read at click time, so it can be set or replaced after construction;
        // while it is null, clicks do nothing.
        binding.actionShutdown.setOnClickListener {
            clickListener?.invoke()
        }
    }

    var clickListener: (() -> Unit)? = null

    companion object {
        fun inflate(parent: ViewGroup): ShutdownHolder =
            ItemShutdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ShutdownHolder(it) }
    }
}
