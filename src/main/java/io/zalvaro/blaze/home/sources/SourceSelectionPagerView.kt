/*
 * View side of the pager: it reports its current page as a state flow and accepts a category list
 * and a selection.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.core.source.model.Source
import kotlinx.coroutines.flow.StateFlow

interface SourceSelectionPagerView {
    val currentCategoryPage: StateFlow<Source.Category>
    var initialCategory: Source.Category
    fun setState(
        availableCategories: List<Source.Category>,
        selectedCategory: Source.Category
    )

    fun setSelectedCategory(selectedCategory: Source.Category)
}
