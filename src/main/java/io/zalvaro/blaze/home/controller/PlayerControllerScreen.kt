/*
 * Exposes the shown pager category as observable state, null when there is none, and a way to
 * switch it.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.lightmyfire.core.source.model.Source
import kotlinx.coroutines.flow.StateFlow

interface PlayerControllerScreen {
    val currentPagerCategory: StateFlow<Source.Category?>
    fun showPagerCategory(category: Source.Category)
}
