/*
 * Contract the tutorial activity calls: attach on start, detach on stop, plus close clicks.
 */
package io.zalvaro.blaze.home.sources.tutorial

import io.zalvaro.lightmyfire.core.source.model.Source
import java.util.UUID

interface TutorialPresenter {

    fun attach(view: TutorialScreen, sourceType: Source.Type, nodeId: UUID)
    fun detach()
    fun onClickClose()
}
