/*
 * Presenter contract: attach binds a screen to one system, detach releases it, and onSelectedMode
 * requests a new LED mode.
 */
package io.zalvaro.blaze.home.settings.twix.led

import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import java.util.UUID

interface LedModePresenter {
    fun attach(view: LedModeScreen, systemId: UUID)
    fun detach()		

	fun onSelectedMode(mode: LedStatus.Mode)
}
