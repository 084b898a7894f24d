/*
 * Screen callbacks the tutorial presenter drives: rendering state, opening apps, promotions and a
 * group's player controller.
 */
package io.zalvaro.blaze.home.sources.tutorial

import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface TutorialScreen {
    fun openApplicationBySourceType(sourceType: Source.Type)
    fun openPromotionBySourceType(sourceType: Source.Type)
    fun launchPlayerController(groupId: UUID)
    fun updateState(state: TutorialUiState)
}
