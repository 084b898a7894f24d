/*
 * Settings section header row that only shows a title; it has no listener, so setup is the whole
 * binding and each rebind must pass the title again because a recycled view keeps the last one.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemSettingsHeaderBinding

/**
 * Settings item holder that displays a single section header
 */
class SectionHeaderViewHolder private constructor(
    private val binding: ItemSettingsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setup(title: String) {
        binding.title.text = title
    }

    companion object {
        fun inflate(parent: ViewGroup): SectionHeaderViewHolder =
            ItemSettingsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::SectionHeaderViewHolder)
    }

}
