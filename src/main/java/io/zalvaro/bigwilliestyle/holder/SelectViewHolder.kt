/*
 * Settings row for picking one option: a tap on the root calls selectListener, and setup shows the
 * title, the description and a check mark whose visibility follows selected.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemSettingsSelectBinding
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility

/**
 * Settings item holder that displays a single select item with title, optional description and
 * optional check mark.
 */
class SelectViewHolder private constructor(
    private val binding: ItemSettingsSelectBinding
) : RecyclerView.ViewHolder(binding.root) {

    var selectListener: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            selectListener?.invoke()
        }
    }

    fun setup(
        title: String,
        selected: Boolean,
        description: String = ""
    ) {
        binding.title.text = title
        binding.description.setTextAndInferVisibility(description)
        // INVISIBLE keeps the check mark's layout space, so the rest of the row is laid out the
        // same whether or not the item is selected.
        binding.imageSelect.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun inflate(parent: ViewGroup): SelectViewHolder =
            ItemSettingsSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::SelectViewHolder)
    }

}
