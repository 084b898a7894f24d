/*
 * Declares what a host provides to open source selection for a group and category, and to share
 * the available categories and the pager's current category.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.source.model.Source
import io.reactivex.Observable
import java.util.UUID

interface SourceSelectionPagerContainer {
    fun showSourceSelection(groupId: UUID, category: Source.Category)
    /**
     * Each value has a setter, an Observable stream and a synchronous getter; no ordering between
     * them is fixed here.
     */
    fun setAvailableSourceCategories(categories: List<Source.Category>)
    fun getObserveAvailableSourceCategories(): Observable<List<Source.Category>>
    fun setSourcePagerCategory(category: Source.Category)
    fun getObserveSourcePagerCategory(): Observable<Source.Category>
    fun getAvailableSourceCategories(): List<Source.Category>
    fun getSourcePagerCategory(): Source.Category
}
