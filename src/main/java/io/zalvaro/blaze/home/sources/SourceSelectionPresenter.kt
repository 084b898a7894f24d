/*
 * Contract for a presenter bound to one node and category, reacting to source selection or opening
 * settings.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface SourceSelectionPresenter {
    fun attach(view: SourceSelectionView, nodeId: UUID, category: Source.Category)
    fun detach()

    fun onClickSourceSettings(selectableSource: SelectableSource)
    fun onSelectedSource(selectableSource: SelectableSource)
}
