/*
 * A RecyclerView section with exactly two rows. Row 0 is a title showing systemName, and row 1 is
 * a ProductHolder that is bound to viewModel and given the optional click listener. Since the row
 * type equals the position, each position always maps to the same holder kind.
 */
package io.zalvaro.blaze.settings

import android.view.ViewGroup
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder

internal class SystemSection(val systemName: String,
                             val viewModel: SystemViewModel,
                             val clickListener: (() -> Unit)?) : GenericSection() {

	// RecyclerView.Adapter

	override val rowCount: Int
		get() = 2

	override fun getRowType(position: Int): Int {
		// For example, position 1 gives type 1, which onCreateViewHolder turns into a
		// ProductHolder.
		return position
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
		val holder = when (viewType) {
			0 -> SectionTitleHolder.inflate(parent)
			1 -> ProductHolder.inflate(parent).also { it.clickListener = clickListener }
			else -> EmptyHolder.inflate(parent)
		}
		return holder
	}

	override fun onBindViewHolder(holder: GenericHolder, position: Int) {
		// Holders of any other type, such as EmptyHolder, are left unbound.
		when(holder) {
			is SectionTitleHolder -> {
				holder.titleView.text = systemName
			}
			is ProductHolder -> {
				holder.setup(viewModel)
			}
		}
	}

}
