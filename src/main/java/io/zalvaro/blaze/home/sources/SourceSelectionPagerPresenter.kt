/*
 * Contract for a presenter that a pager view attaches to and detaches from.
 */
package io.zalvaro.blaze.home.sources

import java.util.UUID

interface SourceSelectionPagerPresenter {
    fun attach(view: SourceSelectionPagerView, groupId: UUID, isInitialAttach: Boolean)
    fun detach()
}
