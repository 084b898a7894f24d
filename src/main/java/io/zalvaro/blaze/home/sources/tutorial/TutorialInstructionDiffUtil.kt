/*
 * Diffs tutorial steps by number for identity and by full equality for content, so a changed
 * description under the same number counts as a change, not a new item.
 */
package io.zalvaro.blaze.home.sources.tutorial

import androidx.recyclerview.widget.DiffUtil

internal object TutorialInstructionDiffUtil : DiffUtil.ItemCallback<TutorialInstruction>() {

    override fun areItemsTheSame(oldItem: TutorialInstruction, newItem: TutorialInstruction): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: TutorialInstruction, newItem: TutorialInstruction): Boolean {
        return oldItem == newItem
    }
}
