/*
 * Shows one minimal button as a list row, with the root view as the button: setup writes its text
 * and every tap on it invokes clickListener if one is set.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemButtonFootnoteBinding

/**
 * Action holder that displays a single minimal button.
 */
class FootnoteButtonHolder private constructor(
    private val binding: ItemButtonFootnoteBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null by default, so taps do nothing until a listener is assigned.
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
        fun inflate(parent: ViewGroup): FootnoteButtonHolder =
            ItemButtonFootnoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::FootnoteButtonHolder)
    }

}
