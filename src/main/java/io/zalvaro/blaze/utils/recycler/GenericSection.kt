package io.zalvaro.blaze.utils.recycler

import android.view.ViewGroup

/**
 * Abstraction of a generic recyclerview section, which
 * may contain any arbitrary number of item rows.
 */
abstract class GenericSection {

    /**
     * Holds the position offset from where this section's
     * rows are allowed inside the entire recyclerview.
     *
     * Note that this value is completely managed externally by
     * the parent [GenericAdapter]. The only safe place to read
     * the value is from inside [onBindViewHolder] implementation
     * to get the proper [GenericHolder], by subtracting both
     * the data and view holder's position by this value.
     */
    var adapterPosition: Int = -1

    /**
     * Return the total number of items/rows this section is
     * responsible for.
     *
     * @return the number of item rows inside this section
     */
    abstract val rowCount: Int

    /**
     * Return the item holder's type of the current section given the
     * provided data position of a row.
     *
     * @param position index of a row inside the *current* section's data
     * @return an integer identifying a row view type inside the current section
     */
    abstract fun getRowType(position: Int): Int

    /**
     * Create a new [GenericHolder] **managed by the provided section**
     * with **viewType representing the type of the current holder**, which
     * you should return from [getRowType] if the provided position is
     * inside the given section's data rows range.
     *
     * @param parent `ViewGroup` containing the current holder
     * @param viewType integer representing the type of the current [GenericHolder]
     * @return the new [GenericHolder] to bind to
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder

    /**
     * Bind the given [GenericHolder] to the data at the given position.
     *
     * @param holder `ViewHolder` to bind data to
     * @param position index of a row inside the *current* section's data
     */
    abstract fun onBindViewHolder(holder: GenericHolder, position: Int)
}
