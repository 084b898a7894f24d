/*
 * Shows a numbered instruction row with no click handling; setup writes the index and the
 * description into two text views.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemInstructionBinding

/**
 * List item displaying a description with index.
 */
class InstructionHolder private constructor(
    private val binding: ItemInstructionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setup(number: Int, description: String) {
        // The number is shown exactly as passed, e.g. 3 becomes "3"; no offset is added, so the
        // caller decides where counting starts.
        binding.itemIndex.text = number.toString()
        binding.itemText.text = description
    }

    companion object {
        fun inflate(parent: ViewGroup): InstructionHolder =
            ItemInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::InstructionHolder)
    }
}
