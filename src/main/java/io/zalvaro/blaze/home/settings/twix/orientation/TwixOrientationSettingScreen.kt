/*
 * Defines the orientation screen's rendered state and its one-off commands: an error toast, or a
 * warning dialog carrying the orientation concerned.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import io.zalvaro.lightmyfire.core.audio.model.OrientationState

interface TwixOrientationSettingScreen {
	data class State (
			val orientation: OrientationState.Orientation
	)

	sealed interface Command {
		data object ShowOrientationErrorToast : Command
		data class ShowOrientationWarningDialog(val orientation: OrientationState.Orientation) : Command
	}
}
