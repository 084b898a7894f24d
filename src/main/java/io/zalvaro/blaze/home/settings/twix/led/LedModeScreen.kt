/*
 * View side of LED mode selection: renders the supported and active modes, or shows an error.
 */
package io.zalvaro.blaze.home.settings.twix.led

import io.zalvaro.lightmyfire.core.hardware.model.LedStatus

interface LedModeScreen {
	fun setup(state: State)
	fun showErrorToast()
	
	data class State (
		val availableModes: Set<LedStatus.Mode>,
		val activeMode: LedStatus.Mode
	)
}
