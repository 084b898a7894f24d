/*
 * Settings row with a title, an optional description and a check control whose changes reach
 * checkListener as the new checked state. The control's listener is registered once in init and
 * again at the end of each setup, after setup has written the bound state.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemSettingsCheckBinding
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility

/**
 * Settings item holder that displays a single check box with title and optional description.
 */
class RadioViewHolder private constructor(
    private val binding: ItemSettingsCheckBinding
) : RecyclerView.ViewHolder(binding.root) {

    var checkListener: ((Boolean) -> Unit)? = null

    init {
        binding.actionCheck.setOnCheckedChangeListener(this::onCheckChanged)
    }

    fun setup(
        title: String,
        description: String,
        checked: Boolean,
        enabled: Boolean
    ) {
        // Detached first because setting isChecked fires the checked-change listener when the
        // state differs, which would report a binding as a user toggle; it is re-attached below
        // once the state is written.
        binding.actionCheck.setOnCheckedChangeListener(null)
        binding.title.text = title
        binding.description.setTextAndInferVisibility(description)
        binding.actionCheck.isChecked = checked
        binding.actionCheck.isEnabled = enabled
        binding.actionCheck.setOnCheckedChangeListener(this::onCheckChanged)
    }

    private fun onCheckChanged(view: View, checked: Boolean) {
        checkListener?.invoke(checked)
    }

    companion object {
        fun inflate(parent: ViewGroup): RadioViewHolder =
            ItemSettingsCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::RadioViewHolder)
    }

}
