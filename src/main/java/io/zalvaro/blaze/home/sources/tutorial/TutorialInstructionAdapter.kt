/*
 * Renders tutorial steps, handing each step's number and description to its holder.
 */
package io.zalvaro.blaze.home.sources.tutorial

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.zalvaro.bigwilliestyle.holder.InstructionHolder

internal class TutorialInstructionAdapter : ListAdapter<TutorialInstruction, InstructionHolder>(TutorialInstructionDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InstructionHolder.inflate(parent)
    override fun onBindViewHolder(holder: InstructionHolder, position: Int) {
        // Out-of-range positions are skipped, so the holder keeps whatever it was last bound with.
        val instruction = currentList.getOrNull(position) ?: return
        holder.setup(number = instruction.number, description = instruction.description)
    }
}
