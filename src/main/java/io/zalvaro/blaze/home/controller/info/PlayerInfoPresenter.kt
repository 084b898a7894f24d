/*
 * Contract for the info fragment's presenter: onAttach binds view, screen and group until
 * onDetach; the source-selection click takes an optional category, defaulting to null.
 */
package io.zalvaro.blaze.home.controller.info

import io.zalvaro.blaze.home.controller.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface PlayerInfoPresenter {
    fun onAttach(view: PlayerInfoView, sourcePagerContainer: PlayerControllerScreen, groupId: UUID)
    fun onDetach()
    fun onClickCover()
    fun onClickSourceIcon()
    fun onClickSourceSelection(sourceCategory: Source.Category? = null)
}
