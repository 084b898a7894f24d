/*
 * Hands an attached pager view the group's available categories and a category to select; detach
 * only drops the view reference.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase
import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

class SourceSelectionPagerPresenterImp(
    private val getAvailableSourceCategoriesUseCase: GetAvailableSourceCategoriesUseCase
) : SourceSelectionPagerPresenter {

    private var view: SourceSelectionPagerView? = null

    override fun attach(
        view: SourceSelectionPagerView,
        groupId: UUID,
        isInitialAttach: Boolean
    ) {
        this.view = view
        // The first attach selects initialCategory; later ones select the last reported page, so a
        // stop and start returns to it.
        view.setState(
            getAvailableSourceCategoriesUseCase.execute(groupId),
            if (isInitialAttach) view.initialCategory else view.currentCategoryPage.value
        )
    }

    override fun detach() {
        view = null
    }
}
